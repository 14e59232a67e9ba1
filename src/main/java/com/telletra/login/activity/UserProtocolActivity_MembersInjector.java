/*
 * Dagger injector for UserProtocolActivity. It stores a presenter provider and, on injectMembers,
 * takes one presenter from it and passes it to the base-class helper that sets mPresenter. Nothing
 * is fetched until injectMembers runs, and each call asks the provider again.
 */
package com.telletra.login.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.login.presenter.UserProtocolPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProtocolActivity_MembersInjector
    implements MembersInjector<UserProtocolActivity> {
  private final Provider<UserProtocolPreseneter> mPresenterProvider;

  public UserProtocolActivity_MembersInjector(
      Provider<UserProtocolPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProtocolActivity> create(
      Provider<UserProtocolPreseneter> mPresenterProvider) {
    return new UserProtocolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProtocolActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
