/*
 * Supplies a PublicCourseDetailActivity with its presenter. The Builder requires a
 * PublicCourseDetailActivityModule and an AppComponent before it constructs the component.
 * initialize() then chains the providers: app-level Retrofit.Builder and OkHttpClient, then a
 * cached Retrofit, then a cached HttpApi. inject() combines that HttpApi with the app component's
 * context into a new presenter and sets it on the activity through the base activity's members
 * injector.
 */
package com.telletra.publiccourse.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.publiccourse.activity.PublicCourseDetailActivity;
import com.telletra.publiccourse.module.PublicCourseDetailActivityModule;
import com.telletra.publiccourse.module.PublicCourseDetailActivityModule_ProvidePublicCourseDetailApiFactory;
import com.telletra.publiccourse.module.PublicCourseDetailActivityModule_ProvidePublicCourseDetailRetrofitFactory;
import com.telletra.publiccourse.presenter.PublicCourseDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPublicCourseDetailActivityComponent implements PublicCourseDetailActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Memoized through DoubleCheck, so the Retrofit factory produces one Retrofit per component
   * instance no matter how many presenters are built.
   */
  private Provider<Retrofit> providePublicCourseDetailRetrofitProvider;

  /**
   * Built from the cached Retrofit above and cached itself, so every presenter this component
   * creates shares one HttpApi.
   */
  private Provider<HttpApi> providePublicCourseDetailApiProvider;

  /**
   * Kept only so that each new presenter can fetch the context at the time it is built.
   */
  private AppComponent appComponent;

  private DaggerPublicCourseDetailActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is no caching at this level. Two inject() calls, even on the same activity, produce two
   * different presenters that share one HttpApi.
   */
  private PublicCourseDetailPreseneter getPublicCourseDetailPreseneter() {
    return new PublicCourseDetailPreseneter(providePublicCourseDetailApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The assignments run in dependency order. The two app-level adapters come first, then the
   * Retrofit factory that takes both, then the HttpApi factory that takes the Retrofit provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(builder.appComponent);
    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(builder.appComponent);
    this.providePublicCourseDetailRetrofitProvider = DoubleCheck.provider(PublicCourseDetailActivityModule_ProvidePublicCourseDetailRetrofitFactory.create(builder.publicCourseDetailActivityModule, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.providePublicCourseDetailApiProvider = DoubleCheck.provider(PublicCourseDetailActivityModule_ProvidePublicCourseDetailApiFactory.create(builder.publicCourseDetailActivityModule, providePublicCourseDetailRetrofitProvider));
  }

  /**
   * Only the presenter field is set. The returned activity from the helper below is discarded.
   */
  @Override
  public void inject(PublicCourseDetailActivity activity) {
    injectPublicCourseDetailActivity(activity);
  }

  private PublicCourseDetailActivity injectPublicCourseDetailActivity(PublicCourseDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getPublicCourseDetailPreseneter());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated, and the last non-null value wins. A null
   * argument throws NullPointerException immediately.
   */
  public static final class Builder {
    private PublicCourseDetailActivityModule publicCourseDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder publicCourseDetailActivityModule(PublicCourseDetailActivityModule publicCourseDetailActivityModule) {
      this.publicCourseDetailActivityModule = Preconditions.checkNotNull(publicCourseDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The checks fail fast with IllegalStateException, so a half-configured component is never
     * constructed. The module is checked before the app component.
     */
    public PublicCourseDetailActivityComponent build() {
      if (publicCourseDetailActivityModule == null) {
        throw new IllegalStateException(PublicCourseDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublicCourseDetailActivityComponent(this);
    }
  }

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

  /**
   * Does the same for the OkHttpClient: it asks the app component on each get() and rejects a null
   * result.
   */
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
