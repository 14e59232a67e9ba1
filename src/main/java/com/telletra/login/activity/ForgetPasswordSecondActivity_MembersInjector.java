/*
 * Supplies the presenter to a ForgetPasswordSecondActivity for Dagger. It holds a Provider of
 * ForgetPasswordSecondPreseneter; on injectMembers it fetches one and stores it, through
 * BaseMVPActivity_MembersInjector, as the activity's mPresenter.
 */
package com.telletra.login.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.login.presenter.ForgetPasswordSecondPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordSecondActivity_MembersInjector implements MembersInjector<ForgetPasswordSecondActivity> {
  private final Provider<ForgetPasswordSecondPreseneter> mPresenterProvider;

  public ForgetPasswordSecondActivity_MembersInjector(Provider<ForgetPasswordSecondPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordSecondActivity> create(Provider<ForgetPasswordSecondPreseneter> mPresenterProvider) {
    return new ForgetPasswordSecondActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordSecondActivity instance) {
    // Each call asks the provider again, so whether the same presenter is reused depends on the
    // provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
