/*
 * Supplies the course-time Retrofit. Each get() pulls a Retrofit.Builder and an OkHttpClient from
 * their providers and hands both to the module's provideMyCourseTimeRetrofit, which sets the host,
 * client, Gson converter and RxJava2 adapter and then builds. The factory keeps no instance
 * itself, so every get() builds again.
 */
package com.telletra.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyCourseTimeActivityModule_ProvideMyCourseTimeRetrofitFactory implements Factory<Retrofit> {
  private final MyCourseTimeActivityModule module;

  /**
   * Called on each get(); the module changes the builder it receives before calling build.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyCourseTimeActivityModule_ProvideMyCourseTimeRetrofitFactory(
      MyCourseTimeActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched in the order of the module method's parameters.
    return provideMyCourseTimeRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MyCourseTimeActivityModule_ProvideMyCourseTimeRetrofitFactory create(
      MyCourseTimeActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyCourseTimeActivityModule_ProvideMyCourseTimeRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyCourseTimeRetrofit(MyCourseTimeActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // Rejects a null Retrofit with a NullPointerException rather than passing it on.
    return Preconditions.checkNotNull(instance.provideMyCourseTimeRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
