/*
 * Supplies MainPresenter instances for Dagger from three providers: HttpApi, RxPermissions and
 * Context. get reads each provider anew on every call and hands the values to newInstance, which
 * runs the injected constructor. create just stores the providers in a new factory.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until get runs.
   */
  public MainPresenter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {
    // The argument order follows the MainPresenter constructor: httpApi, rxPermissions, then
    // context.
    return newInstance(httpApiProvider.get(), rxPermissionsProvider.get(), contextProvider.get());
  }

  public static MainPresenter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<Context> contextProvider) {
    return new MainPresenter_Factory(httpApiProvider, rxPermissionsProvider, contextProvider);
  }

  public static MainPresenter newInstance(HttpApi httpApi, RxPermissions rxPermissions,
      Context context) {
    return new MainPresenter(httpApi, rxPermissions, context);
  }
}
