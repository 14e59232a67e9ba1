/*
 * Dagger Factory for the HttpApi of the YunXinZhiBo activity. get() takes a Retrofit from
 * retrofitProvider and hands it to the module's provideYunXinZhiBoApi, whose result must be
 * non-null.
 */
package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class YunXinZhiBoActivityModule_ProvideYunXinZhiBoApiFactory implements Factory<HttpApi> {
  private final YunXinZhiBoActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public YunXinZhiBoActivityModule_ProvideYunXinZhiBoApiFactory(
      YunXinZhiBoActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideYunXinZhiBoApi(module, retrofitProvider.get());
  }

  public static YunXinZhiBoActivityModule_ProvideYunXinZhiBoApiFactory create(
      YunXinZhiBoActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new YunXinZhiBoActivityModule_ProvideYunXinZhiBoApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideYunXinZhiBoApi(YunXinZhiBoActivityModule module, Retrofit retrofit) {
    // Static entry for callers that already hold a Retrofit; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideYunXinZhiBoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
