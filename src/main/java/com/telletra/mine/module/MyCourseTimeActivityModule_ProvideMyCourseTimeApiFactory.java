/*
 * Builds the course-time HttpApi by taking a Retrofit from its provider and passing it to the
 * module's provideMyCourseTimeApi. No result is cached here, so each get() repeats both steps.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyCourseTimeActivityModule_ProvideMyCourseTimeApiFactory implements Factory<HttpApi> {
  private final MyCourseTimeActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyCourseTimeActivityModule_ProvideMyCourseTimeApiFactory(
      MyCourseTimeActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is resolved first, then the module creates the API from it.
    return provideMyCourseTimeApi(module, retrofitProvider.get());
  }

  public static MyCourseTimeActivityModule_ProvideMyCourseTimeApiFactory create(
      MyCourseTimeActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyCourseTimeActivityModule_ProvideMyCourseTimeApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyCourseTimeApi(MyCourseTimeActivityModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMyCourseTimeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
