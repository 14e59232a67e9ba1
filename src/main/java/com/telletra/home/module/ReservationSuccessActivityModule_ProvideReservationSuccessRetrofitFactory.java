/*
 * Dagger factory that builds the screen's Retrofit. It asks its two providers for a
 * Retrofit.Builder and an OkHttpClient and hands both to the module's
 * provideReservationSuccessRetrofit. The static helper accepts ready values instead of providers
 * and turns a null return into NullPointerException.
 */
package com.telletra.home.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ReservationSuccessActivityModule_ProvideReservationSuccessRetrofitFactory implements Factory<Retrofit> {
  private final ReservationSuccessActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ReservationSuccessActivityModule_ProvideReservationSuccessRetrofitFactory(
      ReservationSuccessActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Reads the builder provider and then the client provider on every call, so repeated get()
    // builds a new Retrofit unless something above caches it, as the component does with
    // DoubleCheck.
    return provideReservationSuccessRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ReservationSuccessActivityModule_ProvideReservationSuccessRetrofitFactory create(
      ReservationSuccessActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // Stores the providers without calling them, so nothing is built and no null is noticed until
    // get().
    return new ReservationSuccessActivityModule_ProvideReservationSuccessRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideReservationSuccessRetrofit(ReservationSuccessActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideReservationSuccessRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
