/*
 * Produces the HttpApi for the UserHiden screen. get() requests a Retrofit from its provider and
 * passes it to the module's provideUserHidenApi. The static provideUserHidenApi() runs the same
 * call for a caller that already holds a module and a Retrofit.
 */
package com.telletra.login.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserHidenActivityModule_ProvideUserHidenApiFactory
    implements Factory<HttpApi> {
  private final UserHidenActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserHidenActivityModule_ProvideUserHidenApiFactory(UserHidenActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A new Retrofit is requested on each call; whether it is the same object each time depends on
    // its binding.
    return provideUserHidenApi(module, retrofitProvider.get());
  }

  public static UserHidenActivityModule_ProvideUserHidenApiFactory create(
      UserHidenActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new UserHidenActivityModule_ProvideUserHidenApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideUserHidenApi(UserHidenActivityModule instance,
      Retrofit retrofit) {
    // A null service from the module throws a NullPointerException here, so UserHidenPreseneter is
    // never constructed with a null HttpApi.
    return Preconditions.checkNotNull(instance.provideUserHidenApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
