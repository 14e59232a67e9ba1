/*
 * Builds ModifyPasswordPreseneter instances for Dagger from two providers, one for HttpApi and one
 * for Context. get() asks both providers for a value on every call and passes them to newInstance,
 * so each get() yields a new presenter. create only wraps the providers, and newInstance builds a
 * presenter from values given directly.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPasswordPreseneter_Factory implements Factory<ModifyPasswordPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ModifyPasswordPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModifyPasswordPreseneter get() {
    // Providers are read here rather than in the constructor, so each presenter gets whatever the
    // providers return at that moment.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static ModifyPasswordPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new ModifyPasswordPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static ModifyPasswordPreseneter newInstance(HttpApi httpApi, Context context) {
    return new ModifyPasswordPreseneter(httpApi, context);
  }
}
