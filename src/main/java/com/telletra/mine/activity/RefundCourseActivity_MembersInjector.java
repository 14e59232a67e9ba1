/*
 * Supplies the presenter to a RefundCourseActivity. injectMembers takes a presenter from the
 * provider given at construction and hands it to the base activity's injector, which sets
 * mPresenter. create returns the same injector that the constructor builds.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.RefundCoursePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundCourseActivity_MembersInjector
    implements MembersInjector<RefundCourseActivity> {
  private final Provider<RefundCoursePreseneter> mPresenterProvider;

  public RefundCourseActivity_MembersInjector(
      Provider<RefundCoursePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundCourseActivity> create(
      Provider<RefundCoursePreseneter> mPresenterProvider) {
    return new RefundCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundCourseActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
