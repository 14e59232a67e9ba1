/*
 * Delivers the presenter to MyCourseTimeActivity. The holder keeps a Provider of
 * MyCourseTimePreseneter, and each injectMembers call takes an instance from it and passes that to
 * the base-class injector, which assigns mPresenter.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.MyCourseTimePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseTimeActivity_MembersInjector implements MembersInjector<MyCourseTimeActivity> {
  private final Provider<MyCourseTimePreseneter> mPresenterProvider;

  public MyCourseTimeActivity_MembersInjector(
      Provider<MyCourseTimePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseTimeActivity> create(
      Provider<MyCourseTimePreseneter> mPresenterProvider) {
    return new MyCourseTimeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseTimeActivity instance) {
    // A presenter is taken from the provider each time injectMembers runs; the provider's scope
    // decides whether that is the same object.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
