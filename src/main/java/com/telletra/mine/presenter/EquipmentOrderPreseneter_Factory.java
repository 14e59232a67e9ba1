/*
 * Creates EquipmentOrderPreseneter objects for the Dagger Factory interface from an HttpApi
 * provider and a Context provider. get() asks both providers each time and constructs a new
 * presenter. create builds a factory around given providers, and newInstance constructs a
 * presenter directly from plain arguments without any provider.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentOrderPreseneter_Factory implements Factory<EquipmentOrderPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EquipmentOrderPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EquipmentOrderPreseneter get() {
    // Each call yields a distinct presenter; the factory keeps none.
    return new EquipmentOrderPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static EquipmentOrderPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new EquipmentOrderPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link EquipmentOrderPreseneter#EquipmentOrderPreseneter(HttpApi, Context)}. */
  public static EquipmentOrderPreseneter newInstance(HttpApi httpApi, Context context) {
    return new EquipmentOrderPreseneter(httpApi, context);
  }
}
