/*
 * Adapts ZhiBoX5PlayActivityModule.provideZhiBoX5PlayApi to Dagger's Factory interface: each get
 * takes a Retrofit from the stored provider and has the module create an HttpApi from it.
 */
package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayApiFactory implements Factory<HttpApi> {
  private final ZhiBoX5PlayActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayApiFactory(
      ZhiBoX5PlayActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls the module on every get with nothing cached, so the component wraps this factory in
   * DoubleCheck to keep one HttpApi.
   */
  @Override
  public HttpApi get() {
    return provideZhiBoX5PlayApi(module, retrofitProvider.get());
  }

  public static ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayApiFactory create(
      ZhiBoX5PlayActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get; a null HttpApi from the module is turned into NullPointerException with the
   * message below.
   */
  public static HttpApi provideZhiBoX5PlayApi(
      ZhiBoX5PlayActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideZhiBoX5PlayApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
