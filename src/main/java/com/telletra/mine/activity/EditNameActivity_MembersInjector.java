/*
 * Dagger members injector for EditNameActivity. injectMembers takes one presenter from the
 * provider and hands it to the base activity's injector, which sets mPresenter. create is a static
 * factory equivalent to the constructor.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.EditNamePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNameActivity_MembersInjector implements MembersInjector<EditNameActivity> {
  private final Provider<EditNamePreseneter> mPresenterProvider;

  public EditNameActivity_MembersInjector(Provider<EditNamePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditNameActivity> create(
      Provider<EditNamePreseneter> mPresenterProvider) {
    return new EditNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditNameActivity instance) {
    // The provider is asked again on every call; whether that returns a shared presenter depends
    // on how it is bound.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
