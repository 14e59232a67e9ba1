/*
 * Adapts ZhiBoPlayActivityModule.provideZhiBoPlayApi to Dagger's Factory interface: each get pulls
 * a Retrofit from the stored provider and asks the module for an HttpApi.
 */
package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZhiBoPlayActivityModule_ProvideZhiBoPlayApiFactory implements Factory<HttpApi> {
  private final ZhiBoPlayActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZhiBoPlayActivityModule_ProvideZhiBoPlayApiFactory(
      ZhiBoPlayActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching here; the module is called on every get, which is why the component wraps this
   * factory in DoubleCheck.
   */
  @Override
  public HttpApi get() {
    return provideZhiBoPlayApi(module, retrofitProvider.get());
  }

  public static ZhiBoPlayActivityModule_ProvideZhiBoPlayApiFactory create(
      ZhiBoPlayActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ZhiBoPlayActivityModule_ProvideZhiBoPlayApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point shared with get; a null from the module becomes NullPointerException with
   * the message below.
   */
  public static HttpApi provideZhiBoPlayApi(
      ZhiBoPlayActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideZhiBoPlayApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
