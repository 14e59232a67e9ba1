/*
 * Dagger members injector for EditDataActivity. It holds a provider of EditDataPreseneter, and
 * injectMembers takes one presenter from that provider and passes it to the base activity's
 * injector, which sets the mPresenter field. create is a static factory that returns the same kind
 * of injector.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.EditDataPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDataActivity_MembersInjector implements MembersInjector<EditDataActivity> {
  private final Provider<EditDataPreseneter> mPresenterProvider;

  public EditDataActivity_MembersInjector(Provider<EditDataPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditDataActivity> create(Provider<EditDataPreseneter> mPresenterProvider) {
    return new EditDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditDataActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
