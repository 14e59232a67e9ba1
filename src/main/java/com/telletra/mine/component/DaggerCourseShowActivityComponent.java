/*
 * Assembles the dependencies for CourseShowActivity. After the builder receives the module and the
 * app component, initialize links the app's Retrofit.Builder and OkHttpClient, through the
 * module's factories, into a Retrofit and then an HttpApi, caching both. inject gives the activity
 * a newly made presenter, built from that cached HttpApi and the app context. Retrofit and HttpApi
 * are therefore created at most once for each component instance, while presenters are made once
 * per injection.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.CourseShowActivity;
import com.telletra.mine.module.CourseShowActivityModule;
import com.telletra.mine.module.CourseShowActivityModule_ProvideCourseShowApiFactory;
import com.telletra.mine.module.CourseShowActivityModule_ProvideCourseShowRetrofitFactory;
import com.telletra.mine.presenter.CourseShowPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCourseShowActivityComponent implements CourseShowActivityComponent {
  /**
   * Retained so that presenter creation can fetch the context at injection time, not only during
   * setup.
   */
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideCourseShowRetrofitProvider;

  private Provider<HttpApi> provideCourseShowApiProvider;

  private DaggerCourseShowActivityComponent(CourseShowActivityModule courseShowActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(courseShowActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call yields a separate presenter; the HttpApi argument is the cached one, and a null
   * context fails fast with NullPointerException.
   */
  private CourseShowPreseneter getCourseShowPreseneter() {
    return new CourseShowPreseneter(provideCourseShowApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final CourseShowActivityModule courseShowActivityModuleParam,
      final AppComponent appComponentParam) {
    // Set first because the Retrofit factory on the next lines takes these providers as arguments
    // when it is created.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Wrapping in DoubleCheck means the module method runs once and later get() calls return that
    // same Retrofit.
    this.provideCourseShowRetrofitProvider = DoubleCheck.provider(CourseShowActivityModule_ProvideCourseShowRetrofitFactory.create(courseShowActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The API factory receives the cached Retrofit provider, so it must be built after it, and its
    // own result is cached too.
    this.provideCourseShowApiProvider = DoubleCheck.provider(CourseShowActivityModule_ProvideCourseShowApiFactory.create(courseShowActivityModuleParam, provideCourseShowRetrofitProvider));
  }

  @Override
  public void inject(CourseShowActivity courseShowActivity) {
    injectCourseShowActivity(courseShowActivity);
  }

  private CourseShowActivity injectCourseShowActivity(CourseShowActivity instance) {
    // Places the new presenter into the activity via the base class's mPresenter injector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getCourseShowPreseneter());
    return instance;
  }

  /**
   * Forwards to the app component on every get() with no caching, rejecting a null client.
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
   * Mirrors the client provider for Retrofit.Builder: no caching, with a null check on each call.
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
   * Null arguments are refused at the setter; a missing module or app component makes build()
   * throw IllegalStateException.
   */
  public static final class Builder {
    private CourseShowActivityModule courseShowActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseShowActivityModule(CourseShowActivityModule courseShowActivityModule) {
      this.courseShowActivityModule = Preconditions.checkNotNull(courseShowActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseShowActivityComponent build() {
      Preconditions.checkBuilderRequirement(courseShowActivityModule, CourseShowActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseShowActivityComponent(courseShowActivityModule, appComponent);
    }
  }
}
