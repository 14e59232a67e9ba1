/*
 * Produces the Retrofit for HomeFragmentModule.provideCourseRetrofit from two providers, a
 * Retrofit.Builder and an OkHttpClient, both fetched fresh on every get call. The static
 * provideCourseRetrofit lets callers that already hold a builder and client skip the providers,
 * while both paths share the same null check.
 */
package com.telletra.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HomeFragmentModule_ProvideCourseRetrofitFactory implements Factory<Retrofit> {
  private final HomeFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HomeFragmentModule_ProvideCourseRetrofitFactory(HomeFragmentModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so each call builds a separate Retrofit with its own converter and
    // adapter factories.
    return provideCourseRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HomeFragmentModule_ProvideCourseRetrofitFactory create(HomeFragmentModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HomeFragmentModule_ProvideCourseRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideCourseRetrofit(HomeFragmentModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideCourseRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
