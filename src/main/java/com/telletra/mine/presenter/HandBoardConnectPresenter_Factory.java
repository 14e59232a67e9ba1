/*
 * Dagger factory for HandBoardConnectPresenter. get() reads the current HttpApi and Context from
 * their providers and passes them to newInstance, which calls the @Inject constructor. create
 * wraps the two providers.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandBoardConnectPresenter_Factory implements Factory<HandBoardConnectPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public HandBoardConnectPresenter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HandBoardConnectPresenter get() {
    // Nothing is cached here, so every get() returns a new presenter.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static HandBoardConnectPresenter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new HandBoardConnectPresenter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Callers that already hold both arguments can use this and skip the providers.
   */
  public static HandBoardConnectPresenter newInstance(HttpApi httpApi, Context context) {
    return new HandBoardConnectPresenter(httpApi, context);
  }
}
