/*
 * Supplies CourseOrderPreseneter instances through the Dagger Factory interface. The two providers
 * are stored at construction and queried inside get(), so every get() asks both providers again
 * and returns a new presenter. newInstance builds one directly from values the caller already has
 * and skips the providers.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseOrderPreseneter_Factory implements Factory<CourseOrderPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CourseOrderPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseOrderPreseneter get() {
    // Nothing is cached, so two get() calls give two separate presenters.
    return new CourseOrderPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static CourseOrderPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new CourseOrderPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link CourseOrderPreseneter#CourseOrderPreseneter(HttpApi, Context)}. */
  public static CourseOrderPreseneter newInstance(HttpApi httpApi, Context context) {
    return new CourseOrderPreseneter(httpApi, context);
  }
}
