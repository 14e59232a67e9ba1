/*
 * Dagger Factory for the YunXinZhiBo Retrofit. get() pulls a Retrofit.Builder and an OkHttpClient
 * from their providers and passes both to the module's provideYunXinZhiBoRetrofit. That method
 * sets the base URL, client, Gson converter and RxJava2 adapter before building.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class YunXinZhiBoActivityModule_ProvideYunXinZhiBoRetrofitFactory implements Factory<Retrofit> {
  private final YunXinZhiBoActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public YunXinZhiBoActivityModule_ProvideYunXinZhiBoRetrofitFactory(
      YunXinZhiBoActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client, by left-to-right argument order. Both fetches and
    // the module call repeat on every get().
    return provideYunXinZhiBoRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static YunXinZhiBoActivityModule_ProvideYunXinZhiBoRetrofitFactory create(
      YunXinZhiBoActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new YunXinZhiBoActivityModule_ProvideYunXinZhiBoRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideYunXinZhiBoRetrofit(YunXinZhiBoActivityModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideYunXinZhiBoRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
