/*
 * Sets the presenter on a ReservationSuccessActivity. Each injectMembers call asks the stored
 * Provider for a presenter and passes it to the BaseMVPActivity injector, which assigns it to
 * mPresenter. The create factory and the public constructor build the same object.
 */
package com.telletra.home.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.home.presenter.ReservationSuccessPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationSuccessActivity_MembersInjector
    implements MembersInjector<ReservationSuccessActivity> {
  private final Provider<ReservationSuccessPreseneter> mPresenterProvider;

  public ReservationSuccessActivity_MembersInjector(
      Provider<ReservationSuccessPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReservationSuccessActivity> create(
      Provider<ReservationSuccessPreseneter> mPresenterProvider) {
    return new ReservationSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReservationSuccessActivity instance) {
    // Calls get() on every injection, so whether a shared or a new presenter arrives depends on
    // how the provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
