/*
 * Builds the refund HttpApi by taking a Retrofit from its provider and passing it to the module's
 * provideRefundCourseApi. No value is cached, so each get() asks the provider and calls the module
 * again.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RefundCourseActivityModule_ProvideRefundCourseApiFactory implements Factory<HttpApi> {
  private final RefundCourseActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RefundCourseActivityModule_ProvideRefundCourseApiFactory(
      RefundCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is resolved before the module is asked to create the API.
    return provideRefundCourseApi(module, retrofitProvider.get());
  }

  public static RefundCourseActivityModule_ProvideRefundCourseApiFactory create(
      RefundCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new RefundCourseActivityModule_ProvideRefundCourseApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideRefundCourseApi(RefundCourseActivityModule instance, Retrofit retrofit) {
    // Turns a null from the module into a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideRefundCourseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
