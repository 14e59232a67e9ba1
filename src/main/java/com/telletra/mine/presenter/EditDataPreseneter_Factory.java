/*
 * Builds EditDataPreseneter objects for the Dagger Factory interface. get() reads the HttpApi and
 * Context providers on each call and constructs a new presenter from them. create stores a pair of
 * providers in a factory, and newInstance constructs directly from plain values.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditDataPreseneter_Factory implements Factory<EditDataPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EditDataPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditDataPreseneter get() {
    // A new presenter is made on every call, with no reuse.
    return new EditDataPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static EditDataPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new EditDataPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link EditDataPreseneter#EditDataPreseneter(HttpApi, Context)}. */
  public static EditDataPreseneter newInstance(HttpApi httpApi, Context context) {
    return new EditDataPreseneter(httpApi, context);
  }
}
