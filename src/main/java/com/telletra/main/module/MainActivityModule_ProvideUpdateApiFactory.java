/*
 * Builds HttpApi through MainActivityModule.provideUpdateApi, reading the Retrofit from the
 * injected provider on each get call. The factory stores only the module and that provider.
 */
package com.telletra.main.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideUpdateApiFactory implements Factory<HttpApi> {
  private final MainActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MainActivityModule_ProvideUpdateApiFactory(MainActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Every call fetches the Retrofit again and returns a new proxy from retrofit.create, as
    // nothing is kept here.
    return provideUpdateApi(module, retrofitProvider.get());
  }

  public static MainActivityModule_ProvideUpdateApiFactory create(MainActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MainActivityModule_ProvideUpdateApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideUpdateApi(MainActivityModule instance, Retrofit retrofit) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUpdateApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
