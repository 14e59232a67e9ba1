/*
 * Dagger factory for the activity module's Retrofit. Each get() takes a Retrofit.Builder and an
 * OkHttpClient from the providers passed to create() and calls provideTeacherSchedulerRetrofit.
 * That method sets ConstantUtils.HOST as the base URL, attaches the client, the Gson converter and
 * the RxJava2 call adapter, and then builds.
 */
package com.telletra.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TeacherSchedulerActivityModule_ProvideTeacherSchedulerRetrofitFactory implements Factory<Retrofit> {
  private final TeacherSchedulerActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TeacherSchedulerActivityModule_ProvideTeacherSchedulerRetrofitFactory(
      TeacherSchedulerActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The module method calls baseUrl, client and both add-factory methods on the builder it
    // receives, so those settings land on whatever Builder instance the provider returns.
    return provideTeacherSchedulerRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static TeacherSchedulerActivityModule_ProvideTeacherSchedulerRetrofitFactory create(
      TeacherSchedulerActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new TeacherSchedulerActivityModule_ProvideTeacherSchedulerRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideTeacherSchedulerRetrofit(TeacherSchedulerActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideTeacherSchedulerRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
