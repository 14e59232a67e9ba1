/*
 * Dagger factory for TestCourseReservationPreseneter, fed by providers of HttpApi and Context.
 * Each get() call pulls both values from the providers and builds a new presenter, so nothing is
 * cached here. create() turns two providers into a factory, and newInstance() builds a presenter
 * from ready values without any provider.
 */
package com.telletra.home.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestCourseReservationPreseneter_Factory
    implements Factory<TestCourseReservationPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> mContextProvider;

  public TestCourseReservationPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> mContextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public TestCourseReservationPreseneter get() {
    // HttpApi is fetched before Context, matching the order of the constructor's parameters.
    return new TestCourseReservationPreseneter(httpApiProvider.get(), mContextProvider.get());
  }

  public static TestCourseReservationPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> mContextProvider) {
    return new TestCourseReservationPreseneter_Factory(httpApiProvider, mContextProvider);
  }

  public static TestCourseReservationPreseneter newInstance(HttpApi httpApi, Context mContext) {
    return new TestCourseReservationPreseneter(httpApi, mContext);
  }
}
