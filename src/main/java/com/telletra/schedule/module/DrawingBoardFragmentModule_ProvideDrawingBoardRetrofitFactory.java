/*
 * Factory that builds the @BaseURL Retrofit for the drawing-board module by fetching a
 * Retrofit.Builder and an OkHttpClient from their providers and handing both to the module method.
 * Each get() resolves both providers and runs the module method again, with no caching of its own.
 */
package com.telletra.schedule.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DrawingBoardFragmentModule_ProvideDrawingBoardRetrofitFactory implements Factory<Retrofit> {
  private final DrawingBoardFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DrawingBoardFragmentModule_ProvideDrawingBoardRetrofitFactory(
      DrawingBoardFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client; both are looked up on every call instead of being
    // kept as fields.
    return provideDrawingBoardRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static DrawingBoardFragmentModule_ProvideDrawingBoardRetrofitFactory create(
      DrawingBoardFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new DrawingBoardFragmentModule_ProvideDrawingBoardRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideDrawingBoardRetrofit(DrawingBoardFragmentModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDrawingBoardRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
