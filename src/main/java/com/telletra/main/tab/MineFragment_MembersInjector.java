/*
 * Supplies MineFragment's presenter. Each injectMembers call takes one MinePreseneter from the
 * provider given at construction and passes it, with the fragment, to
 * BaseMVPFragment_MembersInjector.injectMPresenter. create is a static factory that does the same
 * as the constructor.
 */
package com.telletra.main.tab;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.main.presenter.MinePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePreseneter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePreseneter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
