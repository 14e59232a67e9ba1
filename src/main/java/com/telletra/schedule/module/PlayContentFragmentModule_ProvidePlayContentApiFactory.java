/*
 * Factory that turns a Retrofit from its provider into an HttpApi through the module's
 * providePlayContentApi and rejects a null result. It does no caching itself, so repeated get()
 * calls create the API again unless a scoped wrapper sits around it.
 */
package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PlayContentFragmentModule_ProvidePlayContentApiFactory implements Factory<HttpApi> {
  private final PlayContentFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PlayContentFragmentModule_ProvidePlayContentApiFactory(PlayContentFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit provider is only consulted here, so the Retrofit is not built until an HttpApi
    // is requested.
    return providePlayContentApi(module, retrofitProvider.get());
  }

  public static PlayContentFragmentModule_ProvidePlayContentApiFactory create(
      PlayContentFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new PlayContentFragmentModule_ProvidePlayContentApiFactory(module, retrofitProvider);
  }

  public static HttpApi providePlayContentApi(PlayContentFragmentModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providePlayContentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
