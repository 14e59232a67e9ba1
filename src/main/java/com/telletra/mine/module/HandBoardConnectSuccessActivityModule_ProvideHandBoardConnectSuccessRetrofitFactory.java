/*
 * Builds the connect success screen's Retrofit. Each get draws a builder and then a client from
 * the stored providers, hands both to the module's Retrofit method, and rejects a null result with
 * NullPointerException. create only stores the module and the two providers, so the providers are
 * not consulted until get is called. The static method can be used directly when a builder and a
 * client are already at hand.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessRetrofitFactory implements Factory<Retrofit> {
  private final HandBoardConnectSuccessActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessRetrofitFactory(
      HandBoardConnectSuccessActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // If fetching the builder fails, the client is never requested and the module is not called.
    return provideHandBoardConnectSuccessRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessRetrofitFactory create(
      HandBoardConnectSuccessActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideHandBoardConnectSuccessRetrofit(
      HandBoardConnectSuccessActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideHandBoardConnectSuccessRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
