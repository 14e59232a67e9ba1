/*
 * Produces the HttpApi for the UserProtocol screen. get() takes a Retrofit from its provider and
 * passes it to the module's provideUserProtocolApi. The static provideUserProtocolApi() does the
 * same for callers holding both values, and the null check applies on both paths.
 */
package com.telletra.login.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserProtocolActivityModule_ProvideUserProtocolApiFactory
    implements Factory<HttpApi> {
  private final UserProtocolActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProtocolActivityModule_ProvideUserProtocolApiFactory(UserProtocolActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is requested on each call, so the service may be built more than once; this
    // factory keeps nothing between calls.
    return provideUserProtocolApi(module, retrofitProvider.get());
  }

  public static UserProtocolActivityModule_ProvideUserProtocolApiFactory create(
      UserProtocolActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new UserProtocolActivityModule_ProvideUserProtocolApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideUserProtocolApi(UserProtocolActivityModule instance,
      Retrofit retrofit) {
    // A null from provideUserProtocolApi throws a NullPointerException with this message, so
    // UserProtocolPreseneter never receives a null HttpApi.
    return Preconditions.checkNotNull(instance.provideUserProtocolApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
