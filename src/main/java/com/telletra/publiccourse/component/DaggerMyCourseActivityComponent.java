/*
 * Wires the objects a MyCourseActivity needs and places a presenter in it. A Builder collects a
 * MyCourseActivityModule and an AppComponent. The constructor then links a chain of providers a
 * single time: the app component's Retrofit builder and OkHttpClient feed the module's Retrofit
 * factory, and that factory's cached result feeds the module's HttpApi factory. Each inject() call
 * builds a fresh presenter from the cached HttpApi and the application context.
 */
package com.telletra.publiccourse.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.publiccourse.activity.MyCourseActivity;
import com.telletra.publiccourse.module.MyCourseActivityModule;
import com.telletra.publiccourse.module.MyCourseActivityModule_ProvideMyCourseApiFactory;
import com.telletra.publiccourse.module.MyCourseActivityModule_ProvideMyCourseRetrofitFactory;
import com.telletra.publiccourse.presenter.MyCoursePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyCourseActivityComponent implements MyCourseActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck keeps the first Retrofit this factory returns, and every later get() on this
   * component instance gets that same object.
   */
  private Provider<Retrofit> provideMyCourseRetrofitProvider;

  private Provider<HttpApi> provideMyCourseApiProvider;

  private AppComponent appComponent;

  private DaggerMyCourseActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call instead of caching one. The context is null-checked on
   * each call, so a null context from the app component throws NullPointerException during
   * injection.
   */
  private MyCoursePreseneter getMyCoursePreseneter() {
    return new MyCoursePreseneter(provideMyCourseApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order of these steps matters. Each provider is handed to the next factory when that
   * factory is created, so moving a line above the line that assigns its input would give that
   * factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(builder.appComponent);
    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(builder.appComponent);
    this.provideMyCourseRetrofitProvider = DoubleCheck.provider(MyCourseActivityModule_ProvideMyCourseRetrofitFactory.create(builder.myCourseActivityModule, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideMyCourseApiProvider = DoubleCheck.provider(MyCourseActivityModule_ProvideMyCourseApiFactory.create(builder.myCourseActivityModule, provideMyCourseRetrofitProvider));
  }

  @Override
  public void inject(MyCourseActivity activity) {
    injectMyCourseActivity(activity);
  }

  private MyCourseActivity injectMyCourseActivity(MyCourseActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyCoursePreseneter());
    return instance;
  }

  /**
   * Both inputs are required. The setters reject a null argument at once with
   * NullPointerException, but a setter that is never called is caught only in build().
   */
  public static final class Builder {
    private MyCourseActivityModule myCourseActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myCourseActivityModule(MyCourseActivityModule myCourseActivityModule) {
      this.myCourseActivityModule = Preconditions.checkNotNull(myCourseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: appComponent(x).build() with no module throws IllegalStateException naming
     * MyCourseActivityModule. The module is checked first, so if both inputs are missing, only the
     * module is reported.
     */
    public MyCourseActivityComponent build() {
      if (myCourseActivityModule == null) {
        throw new IllegalStateException(MyCourseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCourseActivityComponent(this);
    }
  }

  /**
   * Adapts the app component's getter to a Provider and checks for null on every get(), so a null
   * Retrofit.Builder fails here instead of inside the Retrofit factory.
   */
  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
