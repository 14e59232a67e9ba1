/*
 * Sets mPresenter on a FeedBackActivity. Each injectMembers call takes a value from the provider
 * and hands the field write to BaseMVPActivity_MembersInjector, because the field is inherited
 * from that base class.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.FeedBackPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPreseneter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPreseneter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
