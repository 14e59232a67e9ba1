/*
 * Wires the dependency graph for CourseOrderActivity. The builder collects a module and the app
 * component. initialize chains providers from the app's Retrofit.Builder and OkHttpClient, through
 * the module's factories, to a cached HttpApi. Each inject call hands the activity a new presenter
 * built from that HttpApi and the app context. Both builder inputs are required, and the Retrofit
 * and HttpApi objects are shared for the life of one component instance.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.CourseOrderActivity;
import com.telletra.mine.module.CourseOrderActivityModule;
import com.telletra.mine.module.CourseOrderActivityModule_ProvideCourseOrderApiFactory;
import com.telletra.mine.module.CourseOrderActivityModule_ProvideCourseOrderRetrofitFactory;
import com.telletra.mine.presenter.CourseOrderPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCourseOrderActivityComponent implements CourseOrderActivityComponent {
  /**
   * Kept after construction because every presenter built later needs the context it supplies.
   */
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideCourseOrderRetrofitProvider;

  private Provider<HttpApi> provideCourseOrderApiProvider;

  private DaggerCourseOrderActivityComponent(CourseOrderActivityModule courseOrderActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(courseOrderActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, but its HttpApi comes from the cached provider, so
   * repeated injections share one API object; a null context from the app component throws
   * NullPointerException with the shown message.
   */
  private CourseOrderPreseneter getCourseOrderPreseneter() {
    return new CourseOrderPreseneter(provideCourseOrderApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final CourseOrderActivityModule courseOrderActivityModuleParam,
      final AppComponent appComponentParam) {
    // Both must be assigned before the Retrofit factory below is created, because that factory
    // captures these providers; reordering would give it null providers.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // DoubleCheck keeps the first Retrofit it gets, so this module factory produces at most one
    // instance per component.
    this.provideCourseOrderRetrofitProvider = DoubleCheck.provider(CourseOrderActivityModule_ProvideCourseOrderRetrofitFactory.create(courseOrderActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Depends on the Retrofit provider above, so it has to come after it; it is also cached, so
    // every presenter from this component shares one HttpApi.
    this.provideCourseOrderApiProvider = DoubleCheck.provider(CourseOrderActivityModule_ProvideCourseOrderApiFactory.create(courseOrderActivityModuleParam, provideCourseOrderRetrofitProvider));
  }

  @Override
  public void inject(CourseOrderActivity courseOrderActivity) {
    injectCourseOrderActivity(courseOrderActivity);
  }

  private CourseOrderActivity injectCourseOrderActivity(CourseOrderActivity instance) {
    // Stores the fresh presenter in the activity through the base class's mPresenter injector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCourseOrderPreseneter());
    return instance;
  }

  /**
   * Caches nothing itself; each get() asks the app component again and turns a null client into
   * NullPointerException.
   */
  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern for the shared Retrofit.Builder, with the same null rejection.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null immediately; build() throws IllegalStateException if either input was
   * never supplied.
   */
  public static final class Builder {
    private CourseOrderActivityModule courseOrderActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseOrderActivityModule(CourseOrderActivityModule courseOrderActivityModule) {
      this.courseOrderActivityModule = Preconditions.checkNotNull(courseOrderActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseOrderActivityComponent build() {
      Preconditions.checkBuilderRequirement(courseOrderActivityModule, CourseOrderActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseOrderActivityComponent(courseOrderActivityModule, appComponent);
    }
  }
}
