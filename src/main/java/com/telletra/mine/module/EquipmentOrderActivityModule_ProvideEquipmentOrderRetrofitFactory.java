/*
 * Dagger factory for the @BaseURL Retrofit binding. get() takes a Retrofit.Builder and then an
 * OkHttpClient from the two providers and passes them to the static provideEquipmentOrderRetrofit,
 * which runs the module method and rejects null. Because nothing is kept in a field, every get()
 * call leads the module to build a fresh Retrofit.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EquipmentOrderActivityModule_ProvideEquipmentOrderRetrofitFactory
    implements Factory<Retrofit> {
  private final EquipmentOrderActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public EquipmentOrderActivityModule_ProvideEquipmentOrderRetrofitFactory(
      EquipmentOrderActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // With left-to-right argument evaluation, the builder is obtained before the client.
    return provideEquipmentOrderRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static EquipmentOrderActivityModule_ProvideEquipmentOrderRetrofitFactory create(
      EquipmentOrderActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new EquipmentOrderActivityModule_ProvideEquipmentOrderRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideEquipmentOrderRetrofit(
      EquipmentOrderActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideEquipmentOrderRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
