/*
 * Produces the Retrofit for MineFragmentModule.provideMineRetrofit from a Retrofit.Builder
 * provider and an OkHttpClient provider, both read at every get call. The static
 * provideMineRetrofit accepts a builder and client directly; both routes end in the same check
 * that the module did not return null.
 */
package com.telletra.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MineFragmentModule_ProvideMineRetrofitFactory implements Factory<Retrofit> {
  private final MineFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MineFragmentModule_ProvideMineRetrofitFactory(MineFragmentModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so repeated calls produce distinct Retrofit objects, each configured with
    // HOST, the client, and the Gson and RxJava2 factories.
    return provideMineRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MineFragmentModule_ProvideMineRetrofitFactory create(MineFragmentModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new MineFragmentModule_ProvideMineRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMineRetrofit(MineFragmentModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideMineRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
