/*
 * Supplies the module's Retrofit.Builder to the dependency graph: get() and the static
 * provideRetrofitBuilder both call AppModule.provideRetrofitBuilder() and reject a null result
 * with a NullPointerException carrying the message shown.
 */
package com.telletra.common_library.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  /**
   * Held only to be asked again on every get(); this factory keeps no builder of its own, so
   * repeated gets return whatever the module hands out each time.
   */
  private final AppModule module;

  public AppModule_ProvideRetrofitBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }

  public static AppModule_ProvideRetrofitBuilderFactory create(AppModule module) {
    return new AppModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
