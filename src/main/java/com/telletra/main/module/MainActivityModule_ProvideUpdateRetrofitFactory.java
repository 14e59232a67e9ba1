/*
 * Produces the Retrofit for MainActivityModule.provideUpdateRetrofit from a Retrofit.Builder
 * provider and an OkHttpClient provider, both read on every get call. The static
 * provideUpdateRetrofit takes a ready builder and client directly and runs the same non-null
 * check, so both paths fail alike if the module returns null.
 */
package com.telletra.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideUpdateRetrofitFactory implements Factory<Retrofit> {
  private final MainActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MainActivityModule_ProvideUpdateRetrofitFactory(MainActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // No instance is stored, so each call builds a separate Retrofit, with the Gson and RxJava2
    // factories added to the builder again.
    return provideUpdateRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MainActivityModule_ProvideUpdateRetrofitFactory create(MainActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new MainActivityModule_ProvideUpdateRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideUpdateRetrofit(MainActivityModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideUpdateRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
