/*
 * Dagger Factory that produces the video Retrofit by fetching a Retrofit.Builder and an
 * OkHttpClient from two providers and passing both to the module's provideVideoRetrofit. The
 * instance get() and the static helper share one path, which ends in a null check on the module's
 * result.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class VideoFragmentModule_ProvideVideoRetrofitFactory implements Factory<Retrofit> {
  private final VideoFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public VideoFragmentModule_ProvideVideoRetrofitFactory(VideoFragmentModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client, as Java evaluates arguments left to right. Each
    // get() repeats both fetches and the module call.
    return provideVideoRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static VideoFragmentModule_ProvideVideoRetrofitFactory create(
      VideoFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new VideoFragmentModule_ProvideVideoRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideVideoRetrofit(VideoFragmentModule module, Retrofit.Builder builder,
      OkHttpClient client) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideVideoRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
