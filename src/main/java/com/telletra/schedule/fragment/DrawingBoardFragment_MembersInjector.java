/*
 * Sets the presenter field of a DrawingBoardFragment from a Provider: the constructor or create
 * stores the provider, and each injectMembers call takes one value from it and passes it to the
 * base fragment injector, which writes the field declared in BaseMVPFragment.
 */
package com.telletra.schedule.fragment;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.schedule.presenter.DrawingBoardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawingBoardFragment_MembersInjector implements MembersInjector<DrawingBoardFragment> {
  private final Provider<DrawingBoardPresenter> mPresenterProvider;

  public DrawingBoardFragment_MembersInjector(Provider<DrawingBoardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawingBoardFragment> create(
      Provider<DrawingBoardPresenter> mPresenterProvider) {
    return new DrawingBoardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawingBoardFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider that was passed in.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
