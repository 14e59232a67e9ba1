/*
 * Dagger factory that builds the screen's Retrofit. It fetches a Retrofit.Builder and an
 * OkHttpClient from its providers and passes both to the module's
 * provideTestCourseReservationRetrofit. The static helper accepts those values directly and
 * converts a null result into NullPointerException.
 */
package com.telletra.home.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TestCourseReservationActivityModule_ProvideTestCourseReservationRetrofitFactory  implements Factory<Retrofit>{
  private final TestCourseReservationActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TestCourseReservationActivityModule_ProvideTestCourseReservationRetrofitFactory(
      TestCourseReservationActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder provider is read before the client provider on every call, so each get() makes a
    // new Retrofit unless a caller caches it, as the component does through DoubleCheck.
    return provideTestCourseReservationRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static TestCourseReservationActivityModule_ProvideTestCourseReservationRetrofitFactory create(
      TestCourseReservationActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // Only stores the module and providers; none is invoked, so failures from them appear at get()
    // rather than here.
    return new TestCourseReservationActivityModule_ProvideTestCourseReservationRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideTestCourseReservationRetrofit(TestCourseReservationActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideTestCourseReservationRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
