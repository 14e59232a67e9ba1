/*
 * Factory that produces the @BaseURL Retrofit for the PPT-show module from a Retrofit.Builder and
 * an OkHttpClient taken from their providers. Each get() fetches both and runs the module method
 * again, because nothing is cached at this level.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PptShowActivityModule_ProvidePptShowRetrofitFactory implements Factory<Retrofit> {
  private final PptShowActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PptShowActivityModule_ProvidePptShowRetrofitFactory(PptShowActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is looked up before the client, on every call.
    return providePptShowRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static PptShowActivityModule_ProvidePptShowRetrofitFactory create(
      PptShowActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PptShowActivityModule_ProvidePptShowRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit providePptShowRetrofit(PptShowActivityModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePptShowRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
