/*
 * Supplies an HttpApi to the Dagger graph by taking a Retrofit from the injected provider and
 * passing it to the module's provideModifyPasswordApi. The factory caches nothing, so each get()
 * asks the provider again and calls the module again. The static helper lets a caller get the same
 * value without a factory instance.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory implements Factory<HttpApi> {
  private final ModifyPasswordActivityModule module;

  /**
   * Asked on every get(), so the Retrofit used depends on what this provider returns at that
   * moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory(
      ModifyPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideModifyPasswordApi(module, retrofitProvider.get());
  }

  public static ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory create(
      ModifyPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideModifyPasswordApi(ModifyPasswordActivityModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideModifyPasswordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
