/*
 * Dagger factory that creates the screen's HttpApi from a Retrofit by way of the module's
 * provideTestCourseReservationApi method. The static helper takes a Retrofit directly and throws
 * NullPointerException if the module returns null. This class keeps no cached value; the generated
 * component adds DoubleCheck around it.
 */
package com.telletra.home.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TestCourseReservationActivityModule_ProvideTestCourseReservationApiFactory implements Factory<HttpApi> {
  private final TestCourseReservationActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TestCourseReservationActivityModule_ProvideTestCourseReservationApiFactory(
      TestCourseReservationActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Asks the Retrofit provider on each call, so whether the same Retrofit is reused depends on
    // the provider supplied.
    return provideTestCourseReservationApi(module, retrofitProvider.get());
  }

  public static TestCourseReservationActivityModule_ProvideTestCourseReservationApiFactory create(
      TestCourseReservationActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new TestCourseReservationActivityModule_ProvideTestCourseReservationApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideTestCourseReservationApi(TestCourseReservationActivityModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTestCourseReservationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
