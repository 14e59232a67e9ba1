/*
 * Wires and injects the presenter for FillMessageActivity. A Builder collects a
 * FillMessageActivityModule and an AppComponent. The constructor chains providers so that the
 * AppComponent's Retrofit.Builder and OkHttpClient feed a Retrofit, which in turn feeds an
 * HttpApi. Each inject call then builds a fresh FillMessagePreseneter from that HttpApi and the
 * AppComponent's context, and hands it to the activity. Both chained providers are memoized, so
 * one component shares a single HttpApi across every presenter it builds.
 */
package com.telletra.login.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.activity.FillMessageActivity;
import com.telletra.login.module.FillMessageActivityModule;
import com.telletra.login.module.FillMessageActivityModule_ProvideFillMessageApiFactory;
import com.telletra.login.module.FillMessageActivityModule_ProvideFillMessageRetrofitFactory;
import com.telletra.login.presenter.FillMessagePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerFillMessageActivityComponent implements FillMessageActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideFillMessageRetrofitProvider;

  private Provider<HttpApi> provideFillMessageApiProvider;

  private final AppComponent appComponent;

  private DaggerFillMessageActivityComponent(FillMessageActivityModule fillMessageActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(fillMessageActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call, and only the HttpApi is reused. If the AppComponent
   * returns a null context, checkNotNull throws a NullPointerException with the given message
   * instead of handing null to the presenter.
   */
  private FillMessagePreseneter getFillMessagePreseneter() {
    return new FillMessagePreseneter(provideFillMessageApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FillMessageActivityModule fillMessageActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideFillMessageRetrofitProvider = DoubleCheck.provider(FillMessageActivityModule_ProvideFillMessageRetrofitFactory.create(fillMessageActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideFillMessageApiProvider = DoubleCheck.provider(FillMessageActivityModule_ProvideFillMessageApiFactory.create(fillMessageActivityModuleParam, provideFillMessageRetrofitProvider));
  }

  @Override
  public void inject(FillMessageActivity fillMessageActivityParam) {
    // Example: injecting two activities through one component yields two distinct presenters that
    // hold the same HttpApi instance.
    injectFillMessageActivity(fillMessageActivityParam);
  }

  private FillMessageActivity injectFillMessageActivity(FillMessageActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getFillMessagePreseneter());
    return instance;
  }

  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // There is no caching here. The AppComponent getter runs on every get, and a null result
      // becomes a NullPointerException.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    GetOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private FillMessageActivityModule fillMessageActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fillMessageActivityModule(FillMessageActivityModule fillMessageActivityModule) {
      this.fillMessageActivityModule = Preconditions.checkNotNull(fillMessageActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FillMessageActivityComponent build() {
      // Both setters must have run, or checkBuilderRequirement throws an IllegalStateException
      // naming the missing class. Each build makes a new component with its own cached Retrofit
      // and HttpApi.
      Preconditions.checkBuilderRequirement(fillMessageActivityModule, FillMessageActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFillMessageActivityComponent(fillMessageActivityModule, appComponent);
    }
  }
}
