/*
 * Puts the presenter into a ZhiBoX5PlayActivity for Dagger: create wraps the presenter provider,
 * and each injectMembers call takes one presenter from provider.get() and passes it to the base
 * activity's injector, which assigns the base class's presenter field.
 */
package com.telletra.schedule.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.schedule.presenter.ZhiBoX5PlayPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiBoX5PlayActivity_MembersInjector
    implements MembersInjector<ZhiBoX5PlayActivity> {
  private final Provider<ZhiBoX5PlayPreseneter> mPresenterProvider;

  public ZhiBoX5PlayActivity_MembersInjector(Provider<ZhiBoX5PlayPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiBoX5PlayActivity> create(
      Provider<ZhiBoX5PlayPreseneter> mPresenterProvider) {
    return new ZhiBoX5PlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiBoX5PlayActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
