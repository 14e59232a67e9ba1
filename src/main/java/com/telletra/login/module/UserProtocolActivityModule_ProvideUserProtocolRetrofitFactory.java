/*
 * Supplies the Retrofit for the UserProtocol module. get() pulls a Retrofit.Builder and an
 * OkHttpClient from their providers and passes them, in that order, to the module's
 * provideUserProtocolRetrofit. The result is null-checked. create() builds the factory, and the
 * static provideUserProtocolRetrofit() runs the provision for a caller that already has the
 * module, builder and client.
 */
package com.telletra.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory
    implements Factory<Retrofit> {
  private final UserProtocolActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory(
      UserProtocolActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks both providers again and keeps no result, so calling get() twice runs the
    // module method twice unless the binding that wraps this factory caches.
    return provideUserProtocolRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory create(
      UserProtocolActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideUserProtocolRetrofit(UserProtocolActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null from the module throws a NullPointerException with this message at provision time
    // instead of surfacing later as a failed request.
    return Preconditions.checkNotNull(instance.provideUserProtocolRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
