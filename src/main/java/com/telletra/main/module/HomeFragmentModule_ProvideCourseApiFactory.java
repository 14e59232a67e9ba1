/*
 * Builds HttpApi through HomeFragmentModule.provideCourseApi, pulling the Retrofit from the
 * injected provider at each get call rather than at construction. The Retrofit is therefore
 * resolved lazily, and the factory itself keeps no instance.
 */
package com.telletra.main.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeFragmentModule_ProvideCourseApiFactory implements Factory<HttpApi> {
  private final HomeFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeFragmentModule_ProvideCourseApiFactory(HomeFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call asks retrofitProvider again and creates a new proxy through the module, since
    // nothing is stored here.
    return provideCourseApi(module, retrofitProvider.get());
  }

  public static HomeFragmentModule_ProvideCourseApiFactory create(HomeFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HomeFragmentModule_ProvideCourseApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideCourseApi(HomeFragmentModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCourseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
