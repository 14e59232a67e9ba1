/*
 * Dagger members injector that fills MyCourseActivity's presenter from a provider, handing the
 * assignment to the base activity's injector.
 */
package com.telletra.publiccourse.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.publiccourse.presenter.MyCoursePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseActivity_MembersInjector implements MembersInjector<MyCourseActivity> {
  private final Provider<MyCoursePreseneter> mPresenterProvider;

  public MyCourseActivity_MembersInjector(Provider<MyCoursePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseActivity> create(
      Provider<MyCoursePreseneter> mPresenterProvider) {
    return new MyCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseActivity instance) {
    // The presenter is fetched from the provider on each injection; whether it is a new instance
    // depends on the provider's scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
