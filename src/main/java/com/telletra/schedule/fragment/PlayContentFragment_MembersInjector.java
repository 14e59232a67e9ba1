/*
 * Sets the presenter field of a PlayContentFragment from a Provider: the constructor or create
 * stores the provider, and each injectMembers call takes one value from it and passes it to the
 * base fragment injector, which writes the field declared in BaseMVPFragment.
 */
package com.telletra.schedule.fragment;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.schedule.presenter.PlayContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayContentFragment_MembersInjector implements MembersInjector<PlayContentFragment> {
  private final Provider<PlayContentPresenter> mPresenterProvider;

  public PlayContentFragment_MembersInjector(Provider<PlayContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayContentFragment> create(
      Provider<PlayContentPresenter> mPresenterProvider) {
    return new PlayContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayContentFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider that was passed in.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
