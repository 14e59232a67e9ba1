/*
 * Supplies TeacherDetailActivity's presenter through Dagger: injectMembers takes a value from the
 * provider held since construction and passes it to the base activity's mPresenter injector.
 */
package com.telletra.publiccourse.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.publiccourse.presenter.TeacherDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherDetailActivity_MembersInjector implements MembersInjector<TeacherDetailActivity> {
  private final Provider<TeacherDetailPreseneter> mPresenterProvider;

  public TeacherDetailActivity_MembersInjector(Provider<TeacherDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherDetailActivity> create(
      Provider<TeacherDetailPreseneter> mPresenterProvider) {
    return new TeacherDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherDetailActivity instance) {
    // Goes through BaseMVPActivity's injector because mPresenter belongs to the base class.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
