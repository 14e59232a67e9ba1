/*
 * Factory that assembles the @BaseURL Retrofit for the sliding module by pulling a
 * Retrofit.Builder and an OkHttpClient from their providers and handing them to the module method.
 * It caches nothing, so every get() resolves both and builds again.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SlidingFragmentModule_ProvideSlidingRetrofitFactory implements Factory<Retrofit> {
  private final SlidingFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SlidingFragmentModule_ProvideSlidingRetrofitFactory(SlidingFragmentModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the client, anew on each call.
    return provideSlidingRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static SlidingFragmentModule_ProvideSlidingRetrofitFactory create(
      SlidingFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SlidingFragmentModule_ProvideSlidingRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideSlidingRetrofit(SlidingFragmentModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(module.provideSlidingRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
