/*
 * Dagger factory for the @BaseURL Retrofit binding. get() pulls a Retrofit.Builder and then an
 * OkHttpClient from their providers and forwards them to the static provideHavePlanCourseRetrofit,
 * which runs the module method and rejects null. Nothing is stored in a field, so each get() call
 * makes the module build another Retrofit.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HavePlanCourseActivityModule_ProvideHavePlanCourseRetrofitFactory
    implements Factory<Retrofit> {
  private final HavePlanCourseActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HavePlanCourseActivityModule_ProvideHavePlanCourseRetrofitFactory(
      HavePlanCourseActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Because Java evaluates arguments left to right, the builder is fetched before the client.
    return provideHavePlanCourseRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HavePlanCourseActivityModule_ProvideHavePlanCourseRetrofitFactory create(
      HavePlanCourseActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HavePlanCourseActivityModule_ProvideHavePlanCourseRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideHavePlanCourseRetrofit(
      HavePlanCourseActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideHavePlanCourseRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
