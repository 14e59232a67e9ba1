/*
 * Turns a Retrofit into an HttpApi for the connect screen. get pulls a Retrofit from the supplied
 * provider, passes it to the module's API method, and rejects a null result with
 * NullPointerException. The static method lets callers skip the Factory when they already hold a
 * Retrofit.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HandBoardConnectActivityModule_ProvideHandBoardConnectApiFactory implements Factory<HttpApi> {
  private final HandBoardConnectActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HandBoardConnectActivityModule_ProvideHandBoardConnectApiFactory(
      HandBoardConnectActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call asks for the Retrofit again. Reuse comes only from any memoizing wrapper around
    // this factory or its provider.
    return provideHandBoardConnectApi(module, retrofitProvider.get());
  }

  public static HandBoardConnectActivityModule_ProvideHandBoardConnectApiFactory create(
      HandBoardConnectActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new HandBoardConnectActivityModule_ProvideHandBoardConnectApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideHandBoardConnectApi(HandBoardConnectActivityModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHandBoardConnectApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
