/*
 * Turns a Retrofit into the connect success screen's HttpApi. get takes a Retrofit from the stored
 * provider and passes it to the module. The static method checks the module's result and throws
 * NullPointerException if it is null. Nothing is created until get runs.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessApiFactory implements Factory<HttpApi> {
  private final HandBoardConnectSuccessActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessApiFactory(
      HandBoardConnectSuccessActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A fresh Retrofit lookup on every call. Only a memoizing wrapper around this factory makes
    // the result shared.
    return provideHandBoardConnectSuccessApi(module, retrofitProvider.get());
  }

  public static HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessApiFactory create(
      HandBoardConnectSuccessActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideHandBoardConnectSuccessApi(
      HandBoardConnectSuccessActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHandBoardConnectSuccessApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
