/*
 * Dagger members injector for OrderDetailActivity: on each injectMembers call it takes an
 * OrderDetailPreseneter from the provider and gives it to the base activity's injectMPresenter.
 * The static create method builds the same injector as the constructor, keeping the provider for
 * every later injection.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.OrderDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPreseneter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPreseneter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
