/*
 * Supplies Retrofit by fetching a builder and an OkHttpClient from their providers and passing
 * both to provideEditDataRetrofit. No result is stored, so every get reads both providers again
 * and triggers a new build.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EditDataActivityModule_ProvideEditDataRetrofitFactory implements Factory<Retrofit> {
  private final EditDataActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public EditDataActivityModule_ProvideEditDataRetrofitFactory(EditDataActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the builder provider is read before the client
    // provider.
    return provideEditDataRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static EditDataActivityModule_ProvideEditDataRetrofitFactory create(
      EditDataActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new EditDataActivityModule_ProvideEditDataRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideEditDataRetrofit(EditDataActivityModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module throws NullPointerException here rather than being returned.
    return Preconditions.checkNotNull(module.provideEditDataRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
