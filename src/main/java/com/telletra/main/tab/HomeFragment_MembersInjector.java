/*
 * Gives a HomeFragment its presenter. injectMembers takes one HomePreseneter from the provider and
 * hands it to the BaseMVPFragment injector. That injector sets mPresenter, the field HomeFragment
 * later uses to request the order count.
 */
package com.telletra.main.tab;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.main.presenter.HomePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePreseneter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePreseneter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is asked for a value on each call to injectMembers.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
