/*
 * Supplies the order-detail Retrofit. Each get() takes a Retrofit.Builder and an OkHttpClient from
 * their providers and hands both to the module's provideOrderDetailRetrofit, which sets the host,
 * client, Gson converter and RxJava2 adapter and builds. Nothing is cached in the factory, so each
 * call builds a fresh Retrofit.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class OrderDetailActivityModule_ProvideOrderDetailRetrofitFactory implements Factory<Retrofit> {
  private final OrderDetailActivityModule module;

  /**
   * Read on every get(); the module changes the builder it receives before building.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public OrderDetailActivityModule_ProvideOrderDetailRetrofitFactory(
      OrderDetailActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are fetched in the order of the module method's parameters.
    return provideOrderDetailRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static OrderDetailActivityModule_ProvideOrderDetailRetrofitFactory create(
      OrderDetailActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new OrderDetailActivityModule_ProvideOrderDetailRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideOrderDetailRetrofit(OrderDetailActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideOrderDetailRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
