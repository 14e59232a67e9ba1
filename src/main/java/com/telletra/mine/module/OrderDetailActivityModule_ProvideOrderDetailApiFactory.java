/*
 * Builds the order-detail HttpApi by taking a Retrofit from its provider and passing it to the
 * module's provideOrderDetailApi. The factory holds no result, so each get() resolves the Retrofit
 * and calls the module again.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderDetailActivityModule_ProvideOrderDetailApiFactory implements Factory<HttpApi> {
  private final OrderDetailActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderDetailActivityModule_ProvideOrderDetailApiFactory(OrderDetailActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is resolved first, then the module creates the API from it.
    return provideOrderDetailApi(module, retrofitProvider.get());
  }

  public static OrderDetailActivityModule_ProvideOrderDetailApiFactory create(
      OrderDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderDetailActivityModule_ProvideOrderDetailApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideOrderDetailApi(OrderDetailActivityModule instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderDetailApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
