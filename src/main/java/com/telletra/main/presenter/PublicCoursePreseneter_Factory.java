/*
 * Builds PublicCoursePreseneter instances for Dagger from a provider of HttpApi and a provider of
 * Context. get asks both providers for a value on every call and passes them to newInstance, which
 * runs the injected constructor. create only wraps the two providers in a new factory.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicCoursePreseneter_Factory implements Factory<PublicCoursePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PublicCoursePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicCoursePreseneter get() {
    // No instance is cached here.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static PublicCoursePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new PublicCoursePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static PublicCoursePreseneter newInstance(HttpApi httpApi, Context context) {
    return new PublicCoursePreseneter(httpApi, context);
  }
}
