/*
 * Builds OrderDetailPreseneter instances for Dagger from an HttpApi provider and a Context
 * provider. get() pulls a value from each provider every time it is called and hands them to
 * newInstance, giving a new presenter per call. create wraps the two providers, and newInstance
 * constructs a presenter from values passed directly.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPreseneter_Factory implements Factory<OrderDetailPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public OrderDetailPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDetailPreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static OrderDetailPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new OrderDetailPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static OrderDetailPreseneter newInstance(HttpApi httpApi, Context context) {
    return new OrderDetailPreseneter(httpApi, context);
  }
}
