/*
 * Produces HavePlanCoursePreseneter objects for the Dagger Factory interface using an HttpApi
 * provider and a Context provider. get() queries both providers every time and builds a new
 * presenter from them. create returns a factory around given providers, and newInstance calls the
 * constructor directly with values already in hand.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HavePlanCoursePreseneter_Factory implements Factory<HavePlanCoursePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public HavePlanCoursePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HavePlanCoursePreseneter get() {
    // Nothing is cached here; each request for a presenter constructs a new one.
    return new HavePlanCoursePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static HavePlanCoursePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new HavePlanCoursePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link HavePlanCoursePreseneter#HavePlanCoursePreseneter(HttpApi, Context)}. */
  public static HavePlanCoursePreseneter newInstance(HttpApi httpApi, Context context) {
    return new HavePlanCoursePreseneter(httpApi, context);
  }
}
