/*
 * Dagger factory for HandBoardConnectSuccessPresenter. On each get() it reads the HttpApi and
 * Context providers and passes both values to newInstance, which calls the @Inject constructor.
 * create only wraps the two providers.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandBoardConnectSuccessPresenter_Factory implements Factory<HandBoardConnectSuccessPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public HandBoardConnectSuccessPresenter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HandBoardConnectSuccessPresenter get() {
    // No instance is kept, so every call returns a new presenter built from the providers' current
    // values.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static HandBoardConnectSuccessPresenter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new HandBoardConnectSuccessPresenter_Factory(httpApiProvider, contextProvider);
  }

  public static HandBoardConnectSuccessPresenter newInstance(HttpApi httpApi, Context context) {
    return new HandBoardConnectSuccessPresenter(httpApi, context);
  }
}
