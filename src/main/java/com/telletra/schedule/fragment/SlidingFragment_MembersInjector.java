/*
 * Sets the presenter field of a SlidingFragment from a Provider: the constructor or create stores
 * the provider, and each injectMembers call takes one value from it and passes it to the base
 * fragment injector, which writes the field declared in BaseMVPFragment.
 */
package com.telletra.schedule.fragment;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.schedule.presenter.SlidingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlidingFragment_MembersInjector implements MembersInjector<SlidingFragment> {
  private final Provider<SlidingPresenter> mPresenterProvider;

  public SlidingFragment_MembersInjector(Provider<SlidingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SlidingFragment> create(
      Provider<SlidingPresenter> mPresenterProvider) {
    return new SlidingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SlidingFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider that was passed in.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
