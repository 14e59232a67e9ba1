/*
 * Dagger factory for ZhiBoPlayPreseneter that holds providers for an HttpApi and a Context. get()
 * asks both providers for a value on each call and hands them to the presenter's constructor.
 * create() wraps given providers in a factory, while newInstance() skips providers and takes ready
 * values.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhiBoPlayPreseneter_Factory implements Factory<ZhiBoPlayPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ZhiBoPlayPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZhiBoPlayPreseneter get() {
    // Every call builds a new presenter, so whether instances share dependencies depends only on
    // what the providers return.
    return new ZhiBoPlayPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static ZhiBoPlayPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new ZhiBoPlayPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * No provider is consulted here; the caller supplies already-built dependencies.
   */
  public static ZhiBoPlayPreseneter newInstance(HttpApi httpApi, Context context) {
    return new ZhiBoPlayPreseneter(httpApi, context);
  }
}
