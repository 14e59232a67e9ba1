/*
 * Factory that produces HttpApi by pulling a Retrofit from its provider and passing it to the
 * module's provideDrawingBoardApi, failing on a null result. Each get() on this factory calls the
 * module again, so any ActivityScope caching has to come from whatever wraps it.
 */
package com.telletra.schedule.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DrawingBoardFragmentModule_ProvideDrawingBoardApiFactory implements Factory<HttpApi> {
  private final DrawingBoardFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DrawingBoardFragmentModule_ProvideDrawingBoardApiFactory(DrawingBoardFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is resolved here at call time rather than at construction, so it is only
    // obtained when an HttpApi is actually requested.
    return provideDrawingBoardApi(module, retrofitProvider.get());
  }

  public static DrawingBoardFragmentModule_ProvideDrawingBoardApiFactory create(
      DrawingBoardFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new DrawingBoardFragmentModule_ProvideDrawingBoardApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideDrawingBoardApi(DrawingBoardFragmentModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideDrawingBoardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
