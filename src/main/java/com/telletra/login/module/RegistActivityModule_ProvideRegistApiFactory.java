/*
 * Produces the HttpApi for the register screens. get() fetches a Retrofit from its provider and
 * lets the module's provideRegistApi turn it into the service. The static provideRegistApi() runs
 * that conversion for callers holding both values.
 */
package com.telletra.login.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistActivityModule_ProvideRegistApiFactory
    implements Factory<HttpApi> {
  private final RegistActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegistActivityModule_ProvideRegistApiFactory(RegistActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call requests a Retrofit anew; any sharing comes from how that Retrofit is bound.
    return provideRegistApi(module, retrofitProvider.get());
  }

  public static RegistActivityModule_ProvideRegistApiFactory create(
      RegistActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new RegistActivityModule_ProvideRegistApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideRegistApi(RegistActivityModule instance,
      Retrofit retrofit) {
    // A null from provideRegistApi becomes an immediate NullPointerException with this message, so
    // the HttpApi handed out is never null.
    return Preconditions.checkNotNull(instance.provideRegistApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
