/*
 * Factory that creates the @BaseURL Retrofit for the play-content module by taking a
 * Retrofit.Builder and an OkHttpClient from their providers and passing them to the module method.
 * Nothing is cached here, so every get() resolves both providers and builds again.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PlayContentFragmentModule_ProvidePlayContentRetrofitFactory implements Factory<Retrofit> {
  private final PlayContentFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PlayContentFragmentModule_ProvidePlayContentRetrofitFactory(
      PlayContentFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved first, then the client, on each call rather than once at
    // construction.
    return providePlayContentRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static PlayContentFragmentModule_ProvidePlayContentRetrofitFactory create(
      PlayContentFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PlayContentFragmentModule_ProvidePlayContentRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit providePlayContentRetrofit(PlayContentFragmentModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(module.providePlayContentRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
