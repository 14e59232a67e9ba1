/*
 * Supplies FeedBackPreseneter instances for the Dagger Factory interface. The HttpApi and Context
 * providers are stored once and read on each get(), which returns a freshly built presenter.
 * create pairs providers into a factory, and newInstance constructs from values directly.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPreseneter_Factory implements Factory<FeedBackPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public FeedBackPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedBackPreseneter get() {
    // No instance is kept, so repeated calls do not share a presenter.
    return new FeedBackPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static FeedBackPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new FeedBackPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link FeedBackPreseneter#FeedBackPreseneter(HttpApi, Context)}. */
  public static FeedBackPreseneter newInstance(HttpApi httpApi, Context context) {
    return new FeedBackPreseneter(httpApi, context);
  }
}
