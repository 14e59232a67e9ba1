/*
 * Dagger members injector for YunXinZhiBoActivity: it keeps a provider of the presenter, and each
 * injectMembers call gets a presenter from that provider and sets it on the activity through the
 * base activity's injectMPresenter helper.
 */
package com.telletra.schedule.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.schedule.presenter.YunXinZhiBoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YunXinZhiBoActivity_MembersInjector implements MembersInjector<YunXinZhiBoActivity> {
  private final Provider<YunXinZhiBoPresenter> mPresenterProvider;

  public YunXinZhiBoActivity_MembersInjector(Provider<YunXinZhiBoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YunXinZhiBoActivity> create(
      Provider<YunXinZhiBoPresenter> mPresenterProvider) {
    return new YunXinZhiBoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YunXinZhiBoActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
