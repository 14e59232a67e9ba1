/*
 * Gives a SelectGradeActivity its presenter. injectMembers gets one from the provider passed at
 * construction and gives it to the base activity's injector to set mPresenter. create builds the
 * same injector as the constructor.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.SelectGradePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGradeActivity_MembersInjector
    implements MembersInjector<SelectGradeActivity> {
  private final Provider<SelectGradePreseneter> mPresenterProvider;

  public SelectGradeActivity_MembersInjector(
      Provider<SelectGradePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectGradeActivity> create(
      Provider<SelectGradePreseneter> mPresenterProvider) {
    return new SelectGradeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectGradeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
