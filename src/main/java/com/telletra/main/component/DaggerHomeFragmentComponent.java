/*
 * Wires HomeFragment to a HomePreseneter. The Builder collects a HomeFragmentModule and an
 * AppComponent, the constructor turns them into a chain of providers, and inject gives the
 * fragment a new presenter drawn from that chain. Data flows from the app-wide Retrofit.Builder
 * and OkHttpClient, through the module's Retrofit factory, into the HttpApi the presenter gets
 * together with the app context. The Retrofit and HttpApi are cached per component instance, so
 * every fragment injected by one component shares them, while each injection gets its own
 * presenter.
 */
package com.telletra.main.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.main.module.HomeFragmentModule;
import com.telletra.main.module.HomeFragmentModule_ProvideCourseApiFactory;
import com.telletra.main.module.HomeFragmentModule_ProvideCourseRetrofitFactory;
import com.telletra.main.presenter.HomePreseneter;
import com.telletra.main.tab.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideCourseRetrofitProvider;

  private Provider<HttpApi> provideCourseApiProvider;

  private final AppComponent appComponent;

  private DaggerHomeFragmentComponent(HomeFragmentModule homeFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs on every injection, so two inject calls make two presenters that hold the same cached
   * HttpApi. A null context from appComponent throws NullPointerException here, before the
   * presenter is built.
   */
  private HomePreseneter getHomePreseneter() {
    return new HomePreseneter(provideCourseApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeFragmentModule homeFragmentModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: each factory keeps the provider objects passed to create, so these two must
    // be assigned before the Retrofit factory, and that one before the API factory, or a null
    // provider would be captured.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // DoubleCheck memoises under a lock, so the module's Retrofit method runs at most once per
    // component, on the first get, even with several threads.
    this.provideCourseRetrofitProvider = DoubleCheck.provider(HomeFragmentModule_ProvideCourseRetrofitFactory.create(homeFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideCourseApiProvider = DoubleCheck.provider(HomeFragmentModule_ProvideCourseApiFactory.create(homeFragmentModuleParam, provideCourseRetrofitProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getHomePreseneter());
    return instance;
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeFragmentComponent build() {
      // Throws IllegalStateException naming the missing class if a setter was never called, so
      // both inputs are required.
      Preconditions.checkBuilderRequirement(homeFragmentModule, HomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeFragmentComponent(homeFragmentModule, appComponent);
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Not cached itself, but in this class it is read only by the cached Retrofit provider, so
      // normally once per component.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
