/*
 * Builds HttpApi through PublicCourseFragmentModule.providePublicCourseApi, reading the Retrofit
 * from the injected provider at each get call. The static providePublicCourseApi takes a Retrofit
 * directly, for callers that already hold one, and applies the same non-null check.
 */
package com.telletra.main.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PublicCourseFragmentModule_ProvidePublicCourseApiFactory
    implements Factory<HttpApi> {
  private final PublicCourseFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PublicCourseFragmentModule_ProvidePublicCourseApiFactory(
      PublicCourseFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call fetches the Retrofit again and returns a new proxy, since the factory keeps only
    // the module and the provider.
    return providePublicCourseApi(module, retrofitProvider.get());
  }

  public static PublicCourseFragmentModule_ProvidePublicCourseApiFactory create(
      PublicCourseFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PublicCourseFragmentModule_ProvidePublicCourseApiFactory(module, retrofitProvider);
  }

  public static HttpApi providePublicCourseApi(PublicCourseFragmentModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providePublicCourseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
