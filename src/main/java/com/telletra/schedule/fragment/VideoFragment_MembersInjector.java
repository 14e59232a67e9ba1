/*
 * Sets the presenter field of a VideoFragment from a Provider: the constructor or create stores
 * the provider, and each injectMembers call takes one value from it and passes it to the base
 * fragment injector, which writes the field declared in BaseMVPFragment.
 */
package com.telletra.schedule.fragment;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.schedule.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  public VideoFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<VideoPresenter> mPresenterProvider) {
    return new VideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider that was passed in.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
