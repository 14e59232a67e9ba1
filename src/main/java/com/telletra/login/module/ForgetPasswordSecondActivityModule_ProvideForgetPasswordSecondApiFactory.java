/*
 * Adapts provideForgetPasswordSecondApi to Factory. Each get() obtains a Retrofit from
 * retrofitProvider and has the module create an HttpApi from it, so without an outside wrapper
 * every call can yield a new proxy. If the module returns null, a NullPointerException with the
 * shown message is thrown.
 */
package com.telletra.login.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondApiFactory
    implements Factory<HttpApi> {
  private final ForgetPasswordSecondActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondApiFactory(
      ForgetPasswordSecondActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideForgetPasswordSecondApi(module, retrofitProvider.get());
  }

  public static ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondApiFactory create(
      ForgetPasswordSecondActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideForgetPasswordSecondApi(ForgetPasswordSecondActivityModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideForgetPasswordSecondApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
