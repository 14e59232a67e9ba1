/*
 * Dagger factory that turns a Retrofit into the screen's HttpApi through the module's
 * provideReservationSuccessApi method. The static helper lets callers pass a ready Retrofit and
 * rejects a null result with NullPointerException. The factory caches nothing itself; the
 * generated component wraps it in DoubleCheck for that.
 */
package com.telletra.home.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReservationSuccessActivityModule_ProvideReservationSuccessApiFactory implements Factory<HttpApi> {
  private final ReservationSuccessActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReservationSuccessActivityModule_ProvideReservationSuccessApiFactory(
      ReservationSuccessActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Pulls a Retrofit from the provider on every call, so any caching depends on the provider it
    // was given.
    return provideReservationSuccessApi(module, retrofitProvider.get());
  }

  public static ReservationSuccessActivityModule_ProvideReservationSuccessApiFactory create(
      ReservationSuccessActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ReservationSuccessActivityModule_ProvideReservationSuccessApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideReservationSuccessApi(ReservationSuccessActivityModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideReservationSuccessApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
