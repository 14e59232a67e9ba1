/*
 * Dagger injector for RegistActivity. When injectMembers runs, it takes a presenter from the
 * provider and hands it to the shared base-class helper that sets the activity's mPresenter field.
 * create and the constructor only store the provider, so nothing is fetched until injection.
 */
package com.telletra.login.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.login.presenter.RegistPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector implements MembersInjector<RegistActivity> {
  private final Provider<RegistPreseneter> mPresenterProvider;

  public RegistActivity_MembersInjector(Provider<RegistPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<RegistPreseneter> mPresenterProvider) {
    return new RegistActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
