/*
 * Builds MyCourseTimePreseneter instances for Dagger from an HttpApi provider and a Context
 * provider. get() reads both providers on every call and passes the values to newInstance, so no
 * presenter is reused. create wraps a pair of providers in a new factory, and newInstance
 * constructs a presenter straight from given values.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCourseTimePreseneter_Factory implements Factory<MyCourseTimePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyCourseTimePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCourseTimePreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static MyCourseTimePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyCourseTimePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyCourseTimePreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyCourseTimePreseneter(httpApi, context);
  }
}
