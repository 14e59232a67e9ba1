/*
 * Adapts provideFillMessageApi to Factory. Each get() pulls a Retrofit from retrofitProvider and
 * asks the module for an HttpApi, so a new proxy may be made per call. Any caching is left to
 * whoever wraps this factory. A null result from the module throws NullPointerException with the
 * shown message.
 */
package com.telletra.login.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FillMessageActivityModule_ProvideFillMessageApiFactory
    implements Factory<HttpApi> {
  private final FillMessageActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FillMessageActivityModule_ProvideFillMessageApiFactory(FillMessageActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Java evaluates retrofitProvider.get() before the module call, so a failure in the Retrofit
   * chain surfaces here first.
   */
  @Override
  public HttpApi get() {
    return provideFillMessageApi(module, retrofitProvider.get());
  }

  public static FillMessageActivityModule_ProvideFillMessageApiFactory create(
      FillMessageActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new FillMessageActivityModule_ProvideFillMessageApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideFillMessageApi(FillMessageActivityModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFillMessageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
