/*
 * Dagger Factory that builds a new VideoPresenter on each get(), fetching an HttpApi and then a
 * Context from the two providers given to create or the constructor.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public VideoPresenter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPresenter get() {
    // No caching: each call fetches from both providers again and returns a fresh presenter.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static VideoPresenter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new VideoPresenter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Static route that skips the providers when both dependencies are already at hand.
   */
  public static VideoPresenter newInstance(HttpApi httpApi, Context context) {
    return new VideoPresenter(httpApi, context);
  }
}
