/*
 * Produces HttpApi on demand: get takes a Retrofit from retrofitProvider and passes it to
 * provideCourseShowApi. No instance is kept here, so repeated calls rerun the module method unless
 * a caller caches the result.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CourseShowActivityModule_ProvideCourseShowApiFactory implements Factory<HttpApi> {
  private final CourseShowActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CourseShowActivityModule_ProvideCourseShowApiFactory(CourseShowActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideCourseShowApi(module, retrofitProvider.get());
  }

  public static CourseShowActivityModule_ProvideCourseShowApiFactory create(
      CourseShowActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new CourseShowActivityModule_ProvideCourseShowApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideCourseShowApi(CourseShowActivityModule module, Retrofit retrofit) {
    // Throws NullPointerException with the quoted message if the module ever returns null.
    return Preconditions.checkNotNull(module.provideCourseShowApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
