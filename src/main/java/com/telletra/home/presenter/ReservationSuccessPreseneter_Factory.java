/*
 * Dagger factory that produces ReservationSuccessPreseneter objects from two providers. get() asks
 * each provider for a value and calls the constructor, so every call yields a new presenter.
 * create() wraps two providers into a factory, and newInstance() skips providers and uses the
 * values it is given.
 */
package com.telletra.home.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationSuccessPreseneter_Factory
    implements Factory<ReservationSuccessPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> mContextProvider;

  public ReservationSuccessPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> mContextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ReservationSuccessPreseneter get() {
    // Java evaluates the arguments left to right, so HttpApi is fetched before Context, the same
    // order the constructor takes them.
    return new ReservationSuccessPreseneter(httpApiProvider.get(), mContextProvider.get());
  }

  public static ReservationSuccessPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> mContextProvider) {
    return new ReservationSuccessPreseneter_Factory(httpApiProvider, mContextProvider);
  }

  public static ReservationSuccessPreseneter newInstance(HttpApi httpApi, Context mContext) {
    return new ReservationSuccessPreseneter(httpApi, mContext);
  }
}
