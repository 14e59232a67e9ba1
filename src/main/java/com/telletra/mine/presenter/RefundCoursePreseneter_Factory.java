/*
 * Builds RefundCoursePreseneter instances for Dagger from an HttpApi provider and a Context
 * provider. get() reads both providers on each call and passes the values to newInstance, so every
 * call returns a new presenter. create wraps a pair of providers in a new factory, and newInstance
 * builds a presenter from values given directly.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundCoursePreseneter_Factory implements Factory<RefundCoursePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public RefundCoursePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefundCoursePreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static RefundCoursePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new RefundCoursePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static RefundCoursePreseneter newInstance(HttpApi httpApi, Context context) {
    return new RefundCoursePreseneter(httpApi, context);
  }
}
