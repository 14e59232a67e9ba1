/*
 * Dagger factory for the teacher scheduler HttpApi. get() requests a Retrofit from the provider
 * supplied to create() and passes it to the module's provideTeacherSchedulerApi, which calls
 * retrofit.create(HttpApi.class). The Retrofit therefore already carries the base URL, client,
 * converter and call adapter set by the module's Retrofit provider.
 */
package com.telletra.main.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TeacherSchedulerActivityModule_ProvideTeacherSchedulerApiFactory implements Factory<HttpApi> {
  private final TeacherSchedulerActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TeacherSchedulerActivityModule_ProvideTeacherSchedulerApiFactory(
      TeacherSchedulerActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit provider is called on every get(), so reuse of the Retrofit depends on that
    // provider.
    return provideTeacherSchedulerApi(module, retrofitProvider.get());
  }

  public static TeacherSchedulerActivityModule_ProvideTeacherSchedulerApiFactory create(
      TeacherSchedulerActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new TeacherSchedulerActivityModule_ProvideTeacherSchedulerApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideTeacherSchedulerApi(TeacherSchedulerActivityModule instance,
      Retrofit retrofit) {
    // Guards against a null API proxy by throwing a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideTeacherSchedulerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
