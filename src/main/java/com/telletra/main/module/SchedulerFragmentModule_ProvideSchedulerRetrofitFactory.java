/*
 * Builds the Retrofit for SchedulerFragmentModule as a Dagger factory. get() pulls a
 * Retrofit.Builder and an OkHttpClient from the providers passed to create() and hands both to the
 * module's provideSchedulerRetrofit through the static helper. The factory stores no result of its
 * own, so any reuse comes from the providers or from whatever wraps this factory.
 */
package com.telletra.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SchedulerFragmentModule_ProvideSchedulerRetrofitFactory implements Factory<Retrofit> {
  private final SchedulerFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SchedulerFragmentModule_ProvideSchedulerRetrofitFactory(SchedulerFragmentModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are called on every get(), the builder first and then the client.
    return provideSchedulerRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static SchedulerFragmentModule_ProvideSchedulerRetrofitFactory create(
      SchedulerFragmentModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SchedulerFragmentModule_ProvideSchedulerRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideSchedulerRetrofit(SchedulerFragmentModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module stops here with a NullPointerException instead of entering
    // the graph.
    return Preconditions.checkNotNull(instance.provideSchedulerRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
