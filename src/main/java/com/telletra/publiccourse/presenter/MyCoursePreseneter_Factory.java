/*
 * Supplies MyCoursePreseneter instances through Dagger's Factory interface from an HttpApi
 * provider and a Context provider. get reads both providers on every call and builds a new
 * presenter each time. create wraps the providers in a factory, and newInstance builds a presenter
 * directly from values already in hand.
 */
package com.telletra.publiccourse.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCoursePreseneter_Factory implements Factory<MyCoursePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyCoursePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCoursePreseneter get() {
    // Argument order follows the constructor: the API first, then the Context.
    return new MyCoursePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MyCoursePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MyCoursePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyCoursePreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyCoursePreseneter(httpApi, context);
  }
}
