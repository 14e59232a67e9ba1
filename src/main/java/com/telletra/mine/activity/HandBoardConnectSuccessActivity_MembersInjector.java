/*
 * Dagger members injector for the hand-board success screen. It keeps a presenter provider and,
 * for each activity passed in, fetches a presenter and sets it through the base MVP activity's
 * injector. The activity's initInject triggers this through its component.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.HandBoardConnectSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandBoardConnectSuccessActivity_MembersInjector implements MembersInjector<HandBoardConnectSuccessActivity> {
  private final Provider<HandBoardConnectSuccessPresenter> mPresenterProvider;

  public HandBoardConnectSuccessActivity_MembersInjector(
      Provider<HandBoardConnectSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HandBoardConnectSuccessActivity> create(
      Provider<HandBoardConnectSuccessPresenter> mPresenterProvider) {
    return new HandBoardConnectSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HandBoardConnectSuccessActivity instance) {
    // The base class injector writes the presenter field, so this class needs no access to the
    // activity's own fields.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
