/*
 * Adapts ZhiBoX5PlayActivityModule.provideZhiBoX5PlayRetrofit to Dagger's Factory interface: it
 * resolves the builder and client providers, passes them to the module, and rejects a null
 * Retrofit.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayRetrofitFactory
    implements Factory<Retrofit> {
  private final ZhiBoX5PlayActivityModule module;

  /**
   * Resolved anew on every get, so each Retrofit built here requests a fresh builder and client
   * from upstream.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayRetrofitFactory(
      ZhiBoX5PlayActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * The builder is fetched before the client, matching argument order; a NullPointerException from
   * either upstream provider surfaces before the module is called.
   */
  @Override
  public Retrofit get() {
    return provideZhiBoX5PlayRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayRetrofitFactory create(
      ZhiBoX5PlayActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  /**
   * The path get follows, also callable without a factory instance; the null check enforces that
   * the module never yields a null Retrofit.
   */
  public static Retrofit provideZhiBoX5PlayRetrofit(
      ZhiBoX5PlayActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideZhiBoX5PlayRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
