/*
 * Dagger Factory that builds a new PlayContentPresenter on each get(), fetching an HttpApi and
 * then a Context from the two providers passed to create or the constructor.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayContentPresenter_Factory implements Factory<PlayContentPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PlayContentPresenter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayContentPresenter get() {
    // No caching: each call fetches from both providers again and returns a fresh presenter.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static PlayContentPresenter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new PlayContentPresenter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Static route that skips the providers when the caller already holds both dependencies.
   */
  public static PlayContentPresenter newInstance(HttpApi httpApi, Context context) {
    return new PlayContentPresenter(httpApi, context);
  }
}
