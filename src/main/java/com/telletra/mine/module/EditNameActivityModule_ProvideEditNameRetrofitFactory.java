/*
 * Dagger factory for the @BaseURL Retrofit binding. get() resolves a Retrofit.Builder and then an
 * OkHttpClient from their providers and hands both to the static provideEditNameRetrofit, which
 * calls the module and null-checks the result. No instance is stored here, so each get() call
 * makes the module build a new Retrofit.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EditNameActivityModule_ProvideEditNameRetrofitFactory
    implements Factory<Retrofit> {
  private final EditNameActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public EditNameActivityModule_ProvideEditNameRetrofitFactory(
      EditNameActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder provider runs before the client
    // provider.
    return provideEditNameRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static EditNameActivityModule_ProvideEditNameRetrofitFactory create(
      EditNameActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new EditNameActivityModule_ProvideEditNameRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideEditNameRetrofit(
      EditNameActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideEditNameRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
