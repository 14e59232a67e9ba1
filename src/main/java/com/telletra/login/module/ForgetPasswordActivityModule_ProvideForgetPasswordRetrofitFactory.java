/*
 * Dagger factory that makes a Retrofit through ForgetPasswordActivityModule, taking a
 * Retrofit.Builder and an OkHttpClient from its two providers. It keeps no instance of its own, so
 * each get() runs the module method again; any caching comes from a wrapper around the factory.
 */
package com.telletra.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory
    implements Factory<Retrofit> {
  private final ForgetPasswordActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory(
      ForgetPasswordActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call, before the module method runs, so each Retrofit gets
    // whatever builder and client they hand out at that moment.
    return provideForgetPasswordRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory create(
      ForgetPasswordActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideForgetPasswordRetrofit(ForgetPasswordActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null return from the module method throws with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideForgetPasswordRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
