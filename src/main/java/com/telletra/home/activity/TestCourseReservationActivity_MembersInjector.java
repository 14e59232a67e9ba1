/*
 * Gives a TestCourseReservationActivity its presenter. The Provider held from construction is
 * asked for one presenter on each injectMembers call, and the BaseMVPActivity injector stores it
 * in mPresenter. create is a static factory that does the same as the constructor.
 */
package com.telletra.home.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.home.presenter.TestCourseReservationPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestCourseReservationActivity_MembersInjector
    implements MembersInjector<TestCourseReservationActivity> {
  private final Provider<TestCourseReservationPreseneter> mPresenterProvider;

  public TestCourseReservationActivity_MembersInjector(
      Provider<TestCourseReservationPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TestCourseReservationActivity> create(
      Provider<TestCourseReservationPreseneter> mPresenterProvider) {
    return new TestCourseReservationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TestCourseReservationActivity instance) {
    // get() runs on every injection; the provider's scope decides whether the same presenter comes
    // back each time.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
