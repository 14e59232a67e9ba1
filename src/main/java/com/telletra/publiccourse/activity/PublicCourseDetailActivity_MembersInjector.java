/*
 * Dagger members injector that sets PublicCourseDetailActivity's presenter from a provider of
 * PublicCourseDetailPreseneter.
 */
package com.telletra.publiccourse.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.publiccourse.presenter.PublicCourseDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicCourseDetailActivity_MembersInjector
    implements MembersInjector<PublicCourseDetailActivity> {
  private final Provider<PublicCourseDetailPreseneter> mPresenterProvider;

  public PublicCourseDetailActivity_MembersInjector(
      Provider<PublicCourseDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<PublicCourseDetailActivity> create(
      Provider<PublicCourseDetailPreseneter> mPresenterProvider) {
    return new PublicCourseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublicCourseDetailActivity instance) {
    // Assignment goes through the base activity's injector, so the presenter ends up in the
    // inherited mPresenter field.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
