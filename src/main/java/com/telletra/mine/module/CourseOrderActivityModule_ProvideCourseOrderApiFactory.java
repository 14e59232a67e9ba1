/*
 * Builds a Factory for HttpApi from a module and a Retrofit provider. Each get pulls a Retrofit
 * from the provider and passes it to provideCourseOrderApi. Nothing is cached here, so any
 * single-instance behaviour must come from whatever holds this factory.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CourseOrderActivityModule_ProvideCourseOrderApiFactory implements Factory<HttpApi> {
  private final CourseOrderActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CourseOrderActivityModule_ProvideCourseOrderApiFactory(CourseOrderActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideCourseOrderApi(module, retrofitProvider.get());
  }

  public static CourseOrderActivityModule_ProvideCourseOrderApiFactory create(CourseOrderActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CourseOrderActivityModule_ProvideCourseOrderApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideCourseOrderApi(CourseOrderActivityModule module,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException with the quoted message, so this method
    // never returns null.
    return Preconditions.checkNotNull(module.provideCourseOrderApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
