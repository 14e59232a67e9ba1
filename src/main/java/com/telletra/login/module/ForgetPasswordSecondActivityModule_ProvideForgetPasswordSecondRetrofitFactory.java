/*
 * Supplies a Retrofit to Dagger for the forget-password step. get() fetches a Retrofit.Builder and
 * an OkHttpClient from their providers and passes both to the module's
 * provideForgetPasswordSecondRetrofit. A null result is rejected. The static create() builds the
 * factory, and the static provideForgetPasswordSecondRetrofit() runs the same provision for
 * callers that already hold a module, builder and client.
 */
package com.telletra.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondRetrofitFactory
    implements Factory<Retrofit> {
  private final ForgetPasswordSecondActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondRetrofitFactory(
      ForgetPasswordSecondActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Both providers are asked again on every call and nothing is kept here, so whether builder and
   * client are shared across calls depends only on their own bindings.
   */
  @Override
  public Retrofit get() {
    return provideForgetPasswordSecondRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondRetrofitFactory create(
      ForgetPasswordSecondActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideForgetPasswordSecondRetrofit(ForgetPasswordSecondActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null from the module throws a NullPointerException with this message at injection time, so
    // a null never reaches the caller.
    return Preconditions.checkNotNull(instance.provideForgetPasswordSecondRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
