/*
 * Supplies the Retrofit for the UserHiden module. get() fetches a Retrofit.Builder and an
 * OkHttpClient from their providers and hands them to the module's provideUserHidenRetrofit. The
 * result is null-checked before it is returned. create() and the static provideUserHidenRetrofit()
 * split building the factory from running the provision, and both end in the same module call.
 */
package com.telletra.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserHidenActivityModule_ProvideUserHidenRetrofitFactory
    implements Factory<Retrofit> {
  private final UserHidenActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public UserHidenActivityModule_ProvideUserHidenRetrofitFactory(
      UserHidenActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are requested afresh each time, so every call runs the module method again
    // unless the binding above it caches.
    return provideUserHidenRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static UserHidenActivityModule_ProvideUserHidenRetrofitFactory create(
      UserHidenActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new UserHidenActivityModule_ProvideUserHidenRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideUserHidenRetrofit(UserHidenActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null from the module raises a NullPointerException with this message rather than letting
    // the Retrofit reach the API factory.
    return Preconditions.checkNotNull(instance.provideUserHidenRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
