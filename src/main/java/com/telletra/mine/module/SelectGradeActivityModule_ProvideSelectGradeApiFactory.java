/*
 * Builds the grade-selection HttpApi by taking a Retrofit from its provider and passing it to the
 * module's provideSelectGradeApi. The factory holds no result, so each get() resolves the Retrofit
 * and calls the module again.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SelectGradeActivityModule_ProvideSelectGradeApiFactory implements Factory<HttpApi> {
  private final SelectGradeActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SelectGradeActivityModule_ProvideSelectGradeApiFactory(SelectGradeActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is resolved first, then the module creates the API from it.
    return provideSelectGradeApi(module, retrofitProvider.get());
  }

  public static SelectGradeActivityModule_ProvideSelectGradeApiFactory create(
      SelectGradeActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new SelectGradeActivityModule_ProvideSelectGradeApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideSelectGradeApi(SelectGradeActivityModule instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSelectGradeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
