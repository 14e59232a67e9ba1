/*
 * Dagger Factory that builds the HttpApi for the video fragment. get() first pulls a Retrofit from
 * its provider, then passes it to the module's provideVideoApi, and the static method rejects a
 * null result.
 */
package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoFragmentModule_ProvideVideoApiFactory implements Factory<HttpApi> {
  private final VideoFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VideoFragmentModule_ProvideVideoApiFactory(VideoFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // No caching here: every get() asks retrofitProvider again and calls the module anew.
    return provideVideoApi(module, retrofitProvider.get());
  }

  public static VideoFragmentModule_ProvideVideoApiFactory create(VideoFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new VideoFragmentModule_ProvideVideoApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideVideoApi(VideoFragmentModule module, Retrofit retrofit) {
    // A null from module.provideVideoApi throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideVideoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
