/*
 * Dagger factory for ZhiBoX5PlayPreseneter built from two providers, one for HttpApi and one for
 * Context. Each get() call pulls a value from both providers and constructs a presenter with them.
 * create() builds the factory from providers, and newInstance() builds a presenter directly from
 * given values.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhiBoX5PlayPreseneter_Factory implements Factory<ZhiBoX5PlayPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ZhiBoX5PlayPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZhiBoX5PlayPreseneter get() {
    // A new presenter is made on every call; shared dependencies come only from the providers
    // returning the same object.
    return new ZhiBoX5PlayPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static ZhiBoX5PlayPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new ZhiBoX5PlayPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply both dependencies.
   */
  public static ZhiBoX5PlayPreseneter newInstance(HttpApi httpApi, Context context) {
    return new ZhiBoX5PlayPreseneter(httpApi, context);
  }
}
