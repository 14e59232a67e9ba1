/*
 * Dagger members injector for UserHidenActivity: injectMembers asks the provider for a presenter
 * on each call and stores it through the base activity's injector, so the activity receives its
 * presenter without constructing one itself.
 */
package com.telletra.login.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.login.presenter.UserHidenPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHidenActivity_MembersInjector implements MembersInjector<UserHidenActivity> {
  private final Provider<UserHidenPreseneter> mPresenterProvider;

  public UserHidenActivity_MembersInjector(Provider<UserHidenPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserHidenActivity> create(
      Provider<UserHidenPreseneter> mPresenterProvider) {
    return new UserHidenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserHidenActivity instance) {
    // The presenter field is declared in BaseMVPActivity, so its injector performs the assignment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
