/*
 * Creates SchedulerPreseneter instances for Dagger from providers of HttpApi and Context. Each
 * call to get reads both providers again and passes the values to newInstance, which invokes the
 * injected constructor. The static create only builds a factory holding the providers.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulerPreseneter_Factory implements Factory<SchedulerPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public SchedulerPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SchedulerPreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static SchedulerPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new SchedulerPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static SchedulerPreseneter newInstance(HttpApi httpApi, Context context) {
    // Returns a new presenter on every call.
    return new SchedulerPreseneter(httpApi, context);
  }
}
