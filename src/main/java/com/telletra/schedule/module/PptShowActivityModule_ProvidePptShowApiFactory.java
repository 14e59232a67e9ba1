/*
 * Factory that builds HttpApi from a Retrofit obtained through its provider, delegating to the
 * module's providePptShowApi and rejecting null. Caching is not done here; each get() calls the
 * module again.
 */
package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PptShowActivityModule_ProvidePptShowApiFactory implements Factory<HttpApi> {
  private final PptShowActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PptShowActivityModule_ProvidePptShowApiFactory(PptShowActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Resolving the Retrofit at this point defers building it until an HttpApi is actually
    // requested.
    return providePptShowApi(module, retrofitProvider.get());
  }

  public static PptShowActivityModule_ProvidePptShowApiFactory create(PptShowActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PptShowActivityModule_ProvidePptShowApiFactory(module, retrofitProvider);
  }

  public static HttpApi providePptShowApi(PptShowActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providePptShowApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
