/*
 * Builds TeacherSchedulerPreseneter objects for Dagger. The factory keeps one provider for HttpApi
 * and one for Context. Each get() asks both providers for a value and passes the results to the
 * constructor. newInstance does the same with values the caller already has.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherSchedulerPreseneter_Factory implements Factory<TeacherSchedulerPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public TeacherSchedulerPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeacherSchedulerPreseneter get() {
    // The argument order is HttpApi first, then Context, to match the presenter constructor; both
    // providers are queried on every call.
    return new TeacherSchedulerPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static TeacherSchedulerPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new TeacherSchedulerPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static TeacherSchedulerPreseneter newInstance(HttpApi httpApi, Context context) {
    return new TeacherSchedulerPreseneter(httpApi, context);
  }
}
