/*
 * Produces HttpApi on demand by taking a Retrofit from retrofitProvider and passing it to
 * provideEditDataApi. Nothing is kept between calls, so each get runs the module method again.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditDataActivityModule_ProvideEditDataApiFactory implements Factory<HttpApi> {
  private final EditDataActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EditDataActivityModule_ProvideEditDataApiFactory(EditDataActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideEditDataApi(module, retrofitProvider.get());
  }

  public static EditDataActivityModule_ProvideEditDataApiFactory create(
      EditDataActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new EditDataActivityModule_ProvideEditDataApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideEditDataApi(EditDataActivityModule module, Retrofit retrofit) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(module.provideEditDataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
