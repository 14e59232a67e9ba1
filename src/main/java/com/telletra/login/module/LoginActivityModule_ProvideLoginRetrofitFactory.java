/*
 * Supplies the Retrofit for the login module. get() pulls a fresh Retrofit.Builder and
 * OkHttpClient from their providers and passes them to the module's provideLoginRetrofit. The
 * result is null-checked before it is returned. create() and the static provideLoginRetrofit()
 * expose construction and provision separately, and both lead to the same module call.
 */
package com.telletra.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginActivityModule_ProvideLoginRetrofitFactory
    implements Factory<Retrofit> {
  private final LoginActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public LoginActivityModule_ProvideLoginRetrofitFactory(
      LoginActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * The builder is fetched before the client, matching the argument order the module method takes;
   * no result is cached between calls.
   */
  @Override
  public Retrofit get() {
    return provideLoginRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static LoginActivityModule_ProvideLoginRetrofitFactory create(
      LoginActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new LoginActivityModule_ProvideLoginRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideLoginRetrofit(LoginActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module throws a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideLoginRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
