/*
 * Builds HttpApi via MineFragmentModule.provideMineApi, drawing the Retrofit from the injected
 * provider only when get runs, so constructing the factory does not build a Retrofit.
 */
package com.telletra.main.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineFragmentModule_ProvideMineApiFactory implements Factory<HttpApi> {
  private final MineFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MineFragmentModule_ProvideMineApiFactory(MineFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call fetches the Retrofit anew and returns a fresh proxy; scoping, if any, has to come
    // from outside this class.
    return provideMineApi(module, retrofitProvider.get());
  }

  public static MineFragmentModule_ProvideMineApiFactory create(MineFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MineFragmentModule_ProvideMineApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMineApi(MineFragmentModule instance, Retrofit retrofit) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideMineApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
