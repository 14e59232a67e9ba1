/*
 * Puts the presenter into a ZhiBoPlayActivity for Dagger: create wraps the presenter provider, and
 * each injectMembers call takes one presenter from provider.get() and hands it to the base
 * activity's injector, which assigns the base class's presenter field.
 */
package com.telletra.schedule.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.schedule.presenter.ZhiBoPlayPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiBoPlayActivity_MembersInjector
    implements MembersInjector<ZhiBoPlayActivity> {
  private final Provider<ZhiBoPlayPreseneter> mPresenterProvider;

  public ZhiBoPlayActivity_MembersInjector(Provider<ZhiBoPlayPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiBoPlayActivity> create(
      Provider<ZhiBoPlayPreseneter> mPresenterProvider) {
    return new ZhiBoPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiBoPlayActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
