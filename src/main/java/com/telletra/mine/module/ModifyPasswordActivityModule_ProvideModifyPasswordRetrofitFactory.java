/*
 * Dagger factory that makes the Retrofit for the password-change screen. On get() it takes a
 * Retrofit.Builder and an OkHttpClient from their providers and passes them, with the module, to
 * the module's provideModifyPasswordRetrofit. The static helper rejects a null result. Whether
 * callers share one Retrofit depends on the module's method and any scope around this factory; the
 * factory itself caches nothing.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory implements Factory<Retrofit> {
  private final ModifyPasswordActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory(
      ModifyPasswordActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Every call reads both providers again and calls the module again.
    return provideModifyPasswordRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory create(
      ModifyPasswordActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideModifyPasswordRetrofit(ModifyPasswordActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideModifyPasswordRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
