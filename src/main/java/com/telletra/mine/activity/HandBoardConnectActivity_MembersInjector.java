/*
 * Dagger members injector for the hand-board connect screen. It holds a presenter provider and, on
 * injectMembers, delegates to the base MVP activity injector to set the activity's presenter
 * field.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.HandBoardConnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandBoardConnectActivity_MembersInjector implements MembersInjector<HandBoardConnectActivity> {
  private final Provider<HandBoardConnectPresenter> mPresenterProvider;

  public HandBoardConnectActivity_MembersInjector(
      Provider<HandBoardConnectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HandBoardConnectActivity> create(
      Provider<HandBoardConnectPresenter> mPresenterProvider) {
    return new HandBoardConnectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HandBoardConnectActivity instance) {
    // A provider value is fetched on every injection, so each injected instance gets whatever the
    // provider returns at that moment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
