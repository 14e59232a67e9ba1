/*
 * Builds SelectGradePreseneter instances for Dagger from an HttpApi provider and a Context
 * provider. get() reads both providers on every call and hands the values to newInstance, so
 * presenters are never shared between calls. create wraps the two providers, and newInstance
 * constructs a presenter straight from given values.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGradePreseneter_Factory implements Factory<SelectGradePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public SelectGradePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectGradePreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static SelectGradePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new SelectGradePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static SelectGradePreseneter newInstance(HttpApi httpApi, Context context) {
    return new SelectGradePreseneter(httpApi, context);
  }
}
