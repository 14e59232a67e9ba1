/*
 * Sets mPresenter on a HavePlanCourseActivity by taking a value from the provider and passing the
 * write to BaseMVPActivity_MembersInjector, because the field is inherited from that base class.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.HavePlanCoursePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HavePlanCourseActivity_MembersInjector implements MembersInjector<HavePlanCourseActivity> {
  private final Provider<HavePlanCoursePreseneter> mPresenterProvider;

  public HavePlanCourseActivity_MembersInjector(
      Provider<HavePlanCoursePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HavePlanCourseActivity> create(
      Provider<HavePlanCoursePreseneter> mPresenterProvider) {
    return new HavePlanCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HavePlanCourseActivity instance) {
    // The provider is queried on every call, so injecting twice may yield two different
    // presenters, depending on the provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
