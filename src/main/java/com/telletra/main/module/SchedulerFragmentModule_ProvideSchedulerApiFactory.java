/*
 * Supplies HttpApi instances to a Dagger graph by asking a Retrofit provider for a Retrofit and
 * passing it to SchedulerFragmentModule.provideSchedulerApi. Each get() calls the provider again
 * and then goes through the static helper, which rejects a null result.
 */
package com.telletra.main.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SchedulerFragmentModule_ProvideSchedulerApiFactory implements Factory<HttpApi> {
  private final SchedulerFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SchedulerFragmentModule_ProvideSchedulerApiFactory(SchedulerFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideSchedulerApi(module, retrofitProvider.get());
  }

  public static SchedulerFragmentModule_ProvideSchedulerApiFactory create(
      SchedulerFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new SchedulerFragmentModule_ProvideSchedulerApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideSchedulerApi(SchedulerFragmentModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module method returns null, so
    // callers never receive a null HttpApi from this factory.
    return Preconditions.checkNotNull(instance.provideSchedulerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
