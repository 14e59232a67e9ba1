/*
 * Adapts ZhiBoPlayActivityModule.provideZhiBoPlayRetrofit to Dagger's Factory interface: the
 * builder and client providers are resolved and passed to the module, and a null Retrofit is
 * rejected.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ZhiBoPlayActivityModule_ProvideZhiBoPlayRetrofitFactory
    implements Factory<Retrofit> {
  private final ZhiBoPlayActivityModule module;

  /**
   * Resolved on every get, so each Retrofit this factory builds asks upstream for a builder and a
   * client again.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ZhiBoPlayActivityModule_ProvideZhiBoPlayRetrofitFactory(
      ZhiBoPlayActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Builder is resolved before client, matching argument order; a NullPointerException from either
   * upstream provider propagates before the module runs.
   */
  @Override
  public Retrofit get() {
    return provideZhiBoPlayRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ZhiBoPlayActivityModule_ProvideZhiBoPlayRetrofitFactory create(
      ZhiBoPlayActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ZhiBoPlayActivityModule_ProvideZhiBoPlayRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideZhiBoPlayRetrofit(
      ZhiBoPlayActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideZhiBoPlayRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
