/*
 * Produces the HttpApi for the login screens. get() takes a Retrofit from its provider and hands
 * it to the module's provideLoginApi. The static provideLoginApi() performs that same step for a
 * caller that already has a module and a Retrofit.
 */
package com.telletra.login.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginActivityModule_ProvideLoginApiFactory
    implements Factory<HttpApi> {
  private final LoginActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginActivityModule_ProvideLoginApiFactory(LoginActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A Retrofit is requested on each call, so the service is built again unless the Retrofit
    // binding reuses one.
    return provideLoginApi(module, retrofitProvider.get());
  }

  public static LoginActivityModule_ProvideLoginApiFactory create(
      LoginActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginActivityModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideLoginApi(LoginActivityModule instance,
      Retrofit retrofit) {
    // A null service from the module fails here rather than later inside the presenter.
    return Preconditions.checkNotNull(instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
