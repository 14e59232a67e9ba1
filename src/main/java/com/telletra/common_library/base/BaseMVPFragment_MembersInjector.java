/*
 * Dagger members injector for BaseMVPFragment: it sets the protected mPresenter field from the
 * given Provider.
 */
package com.telletra.common_library.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMVPFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPFragment<T> instance) {
    // Calls the provider on every injection. Whether it returns a new or a shared presenter
    // depends on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which is possible because this class is in the same package as
   * BaseMVPFragment and its protected mPresenter.
   */
  public static <T extends BasePresenter> void injectMPresenter(BaseMVPFragment<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
