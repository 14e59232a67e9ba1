/*
 * Creates MinePreseneter instances for Dagger from HttpApi and Context providers. get pulls a
 * value from each provider on every call and forwards them to newInstance, which calls the
 * injected constructor. create only builds the factory around the providers.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePreseneter_Factory implements Factory<MinePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MinePreseneter_Factory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinePreseneter get() {
    // Each call to get yields a new presenter.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static MinePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MinePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MinePreseneter newInstance(HttpApi httpApi, Context context) {
    return new MinePreseneter(httpApi, context);
  }
}
