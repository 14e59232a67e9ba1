/*
 * Adapts provideForgetPasswordApi to Factory. Each get() fetches a Retrofit from retrofitProvider,
 * then lets the module create an HttpApi from it. Nothing is cached here, so every call may
 * produce a new proxy unless the factory is wrapped. A null from the module becomes a
 * NullPointerException carrying the shown message.
 */
package com.telletra.login.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory
    implements Factory<HttpApi> {
  private final ForgetPasswordActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory(
      ForgetPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideForgetPasswordApi(module, retrofitProvider.get());
  }

  public static ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory create(
      ForgetPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory(module, retrofitProvider);
  }

  /**
   * Static so that a component can call the module with a Retrofit it already holds, skipping the
   * factory instance.
   */
  public static HttpApi provideForgetPasswordApi(ForgetPasswordActivityModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideForgetPasswordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
