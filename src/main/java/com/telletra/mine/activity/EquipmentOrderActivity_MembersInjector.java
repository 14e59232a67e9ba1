/*
 * Dagger members injector for EquipmentOrderActivity. It holds one presenter provider, and each
 * injectMembers call takes a presenter from it and passes it to the base activity's injector,
 * which assigns mPresenter. The activity's first load, refresh and reload requests all rely on
 * that field.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.EquipmentOrderPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentOrderActivity_MembersInjector implements MembersInjector<EquipmentOrderActivity> {
  private final Provider<EquipmentOrderPreseneter> mPresenterProvider;

  public EquipmentOrderActivity_MembersInjector(
      Provider<EquipmentOrderPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EquipmentOrderActivity> create(
      Provider<EquipmentOrderPreseneter> mPresenterProvider) {
    return new EquipmentOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EquipmentOrderActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
