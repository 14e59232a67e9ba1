/*
 * Dagger Factory that builds a new DrawingBoardPresenter on each get(), fetching an HttpApi and
 * then a Context from the two providers passed to create or the constructor.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawingBoardPresenter_Factory implements Factory<DrawingBoardPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public DrawingBoardPresenter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawingBoardPresenter get() {
    // No caching: each call fetches from both providers again and returns a fresh presenter.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static DrawingBoardPresenter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new DrawingBoardPresenter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Static route that skips the providers when the caller already holds both dependencies.
   */
  public static DrawingBoardPresenter newInstance(HttpApi httpApi, Context context) {
    return new DrawingBoardPresenter(httpApi, context);
  }
}
