/*
 * Builds HomePreseneter instances for Dagger from a provider of HttpApi and a provider of Context.
 * get asks both providers on every call and passes their values to newInstance, which runs the
 * injected constructor. create only wraps the providers in a new factory.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePreseneter_Factory implements Factory<HomePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public HomePreseneter_Factory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomePreseneter get() {
    // The providers are read on each get, not once in the constructor.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static HomePreseneter_Factory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new HomePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static HomePreseneter newInstance(HttpApi httpApi, Context context) {
    return new HomePreseneter(httpApi, context);
  }
}
