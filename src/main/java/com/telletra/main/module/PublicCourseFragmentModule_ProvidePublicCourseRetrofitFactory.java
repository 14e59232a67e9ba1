/*
 * Produces the Retrofit for PublicCourseFragmentModule.providePublicCourseRetrofit from a
 * Retrofit.Builder provider and an OkHttpClient provider, each read at every get call. The static
 * method takes a ready builder and client, so both paths run the module method and the same null
 * check.
 */
package com.telletra.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PublicCourseFragmentModule_ProvidePublicCourseRetrofitFactory
    implements Factory<Retrofit> {
  private final PublicCourseFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PublicCourseFragmentModule_ProvidePublicCourseRetrofitFactory(
      PublicCourseFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // With no caching here, each call yields a separate Retrofit configured with HOST, the client,
    // Gson conversion and the RxJava2 call adapter.
    return providePublicCourseRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static PublicCourseFragmentModule_ProvidePublicCourseRetrofitFactory create(
      PublicCourseFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PublicCourseFragmentModule_ProvidePublicCourseRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit providePublicCourseRetrofit(PublicCourseFragmentModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePublicCourseRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
