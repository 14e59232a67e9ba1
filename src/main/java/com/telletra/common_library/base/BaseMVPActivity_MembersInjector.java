/*
 * Dagger members injector for BaseMVPActivity: it fills the protected mPresenter field with a
 * value taken from the given Provider.
 */
package com.telletra.common_library.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMVPActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMVPActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<T> instance) {
    // Asks the provider on every injection. Whether the presenter is new or shared depends on how
    // the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is allowed because this class shares a package with
   * BaseMVPActivity and its protected mPresenter.
   */
  public static <T extends BasePresenter> void injectMPresenter(BaseMVPActivity<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
