/*
 * Supplies FeedBackActivity with its presenter. The Builder takes a FeedBackActivityModule and an
 * AppComponent. The constructor chains providers: AppComponent's Retrofit.Builder and OkHttpClient
 * feed the module's Retrofit factory, and that Retrofit feeds the HttpApi factory. Nothing is
 * built until inject runs, and one component holds a single Retrofit and a single HttpApi for its
 * whole life.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.FeedBackActivity;
import com.telletra.mine.module.FeedBackActivityModule;
import com.telletra.mine.module.FeedBackActivityModule_ProvideFeedBackApiFactory;
import com.telletra.mine.module.FeedBackActivityModule_ProvideFeedBackRetrofitFactory;
import com.telletra.mine.presenter.FeedBackPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerFeedBackActivityComponent implements FeedBackActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck caches the first successful result, so the builder and client providers are read
   * only when this Retrofit is first made.
   */
  private Provider<Retrofit> provideFeedBackRetrofitProvider;

  /**
   * Cached as well, so every presenter made by this component gets the same HttpApi instance.
   */
  private Provider<HttpApi> provideFeedBackApiProvider;

  /**
   * Kept because the app Context is read again each time a presenter is built.
   */
  private final AppComponent appComponent;

  private DaggerFeedBackActivityComponent(FeedBackActivityModule feedBackActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(feedBackActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call makes a new presenter. For example, two inject calls on one component
   * give two presenters that share one HttpApi. A null Context throws NullPointerException with
   * the message shown.
   */
  private FeedBackPreseneter getFeedBackPreseneter() {
    return new FeedBackPreseneter(provideFeedBackApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters, because each provider is passed into the next factory's create; reordering
   * would hand a factory a null provider. No network object is built here, since DoubleCheck
   * defers each factory to its first get().
   */
  private void initialize(final FeedBackActivityModule feedBackActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideFeedBackRetrofitProvider = DoubleCheck.provider(FeedBackActivityModule_ProvideFeedBackRetrofitFactory.create(feedBackActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideFeedBackApiProvider = DoubleCheck.provider(FeedBackActivityModule_ProvideFeedBackApiFactory.create(feedBackActivityModuleParam, provideFeedBackRetrofitProvider));
  }

  /**
   * Calling this twice on one activity builds a second presenter rather than reusing the first.
   */
  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    injectFeedBackActivity(feedBackActivity);
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getFeedBackPreseneter());
    return instance;
  }

  /**
   * Both setters throw NullPointerException at once on null, and a later call replaces the earlier
   * value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackActivityModule feedBackActivityModule;

    private Builder() {
    }

    public Builder feedBackActivityModule(FeedBackActivityModule feedBackActivityModule) {
      this.feedBackActivityModule = Preconditions.checkNotNull(feedBackActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if a setter was skipped; the module is checked first, so with
     * both missing the error names FeedBackActivityModule.
     */
    public FeedBackActivityComponent build() {
      Preconditions.checkBuilderRequirement(feedBackActivityModule, FeedBackActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFeedBackActivityComponent(feedBackActivityModule, appComponent);
    }
  }

  /**
   * Exposes AppComponent.getRetrofitBuilder as a lazy Provider and turns a null result into
   * NullPointerException.
   */
  private static class com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads AppComponent.getOkHttpClient only on demand and rejects null with NullPointerException.
   */
  private static class com_telletra_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
