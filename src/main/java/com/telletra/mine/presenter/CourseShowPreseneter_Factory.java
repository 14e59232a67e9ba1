/*
 * Creates CourseShowPreseneter objects for the Dagger Factory interface by pulling an HttpApi and
 * a Context from the stored providers each time get() runs. create wraps a pair of providers in a
 * factory, and newInstance calls the constructor directly with ready values.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseShowPreseneter_Factory implements Factory<CourseShowPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CourseShowPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseShowPreseneter get() {
    // Each call asks the providers again and returns a fresh presenter.
    return new CourseShowPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static CourseShowPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new CourseShowPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link CourseShowPreseneter#CourseShowPreseneter(HttpApi, Context)}. */
  public static CourseShowPreseneter newInstance(HttpApi httpApi, Context context) {
    return new CourseShowPreseneter(httpApi, context);
  }
}
