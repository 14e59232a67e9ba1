/*
 * Provides EditNamePreseneter instances via the Dagger Factory interface. The stored providers are
 * queried every time get() is called, so each call yields a separate presenter. create wraps
 * providers in a new factory, and newInstance bypasses them by taking the HttpApi and Context
 * directly.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNamePreseneter_Factory implements Factory<EditNamePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EditNamePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditNamePreseneter get() {
    // Both providers are read again here rather than once at construction.
    return new EditNamePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static EditNamePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new EditNamePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link EditNamePreseneter#EditNamePreseneter(HttpApi, Context)}. */
  public static EditNamePreseneter newInstance(HttpApi httpApi, Context context) {
    return new EditNamePreseneter(httpApi, context);
  }
}
