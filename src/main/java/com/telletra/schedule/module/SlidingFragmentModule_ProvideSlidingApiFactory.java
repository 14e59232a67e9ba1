package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory that creates HttpApi by taking a Retrofit from its provider and passing it to the
 * module's provideSlidingApi, failing on null. It keeps no instance, so each get() calls the
 * module again.
 */
public final class SlidingFragmentModule_ProvideSlidingApiFactory implements Factory<HttpApi> {
  private final SlidingFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SlidingFragmentModule_ProvideSlidingApiFactory(SlidingFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is requested only here, so it is not built until an HttpApi is needed.
    return provideSlidingApi(module, retrofitProvider.get());
  }

  public static SlidingFragmentModule_ProvideSlidingApiFactory create(SlidingFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SlidingFragmentModule_ProvideSlidingApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideSlidingApi(SlidingFragmentModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideSlidingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
