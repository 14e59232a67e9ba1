/*
 * Implements ZhiBoX5PlayActivityComponent: the Builder takes a ZhiBoX5PlayActivityModule and an
 * AppComponent, the constructor wires Dagger providers from them, and inject stores a newly built
 * ZhiBoX5PlayPreseneter in the activity's mPresenter through BaseMVPActivity_MembersInjector. The
 * Retrofit.Builder and OkHttpClient from AppComponent feed the module's Retrofit, which feeds
 * HttpApi, which the presenter receives along with AppComponent's context. Retrofit and HttpApi
 * are cached per component instance and shared by everything it injects; the presenter is new on
 * every inject.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.activity.ZhiBoX5PlayActivity;
import com.telletra.schedule.module.ZhiBoX5PlayActivityModule;
import com.telletra.schedule.module.ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayApiFactory;
import com.telletra.schedule.module.ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayRetrofitFactory;
import com.telletra.schedule.presenter.ZhiBoX5PlayPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerZhiBoX5PlayActivityComponent implements ZhiBoX5PlayActivityComponent {
  /**
   * Read directly by getZhiBoX5PlayPreseneter for the context on each presenter it builds.
   */
  private final AppComponent appComponent;

  /**
   * Adapter over AppComponent.getRetrofitBuilder, consulted when the cached Retrofit provider
   * first resolves.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck makes the module's Retrofit a single lazily created instance for the life of this
   * component.
   */
  private Provider<Retrofit> provideZhiBoX5PlayRetrofitProvider;

  /**
   * Memoized too, so every presenter from this component gets the same HttpApi, created from the
   * cached Retrofit on first request.
   */
  private Provider<HttpApi> provideZhiBoX5PlayApiProvider;

  private DaggerZhiBoX5PlayActivityComponent(
      ZhiBoX5PlayActivityModule zhiBoX5PlayActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Only assembles providers; no Retrofit, HttpApi or presenter is created until inject is first
    // called.
    initialize(zhiBoX5PlayActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter per call; the context is looked up on AppComponent each time, and a null
   * context raises NullPointerException with the message shown rather than being passed on.
   */
  private ZhiBoX5PlayPreseneter getZhiBoX5PlayPreseneter() {
    return new ZhiBoX5PlayPreseneter(
        provideZhiBoX5PlayApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The assignments must stay in this order: each create call captures the provider fields it is
   * given, so the AppComponent adapters must be set before the Retrofit factory, and the Retrofit
   * provider before the HttpApi factory, or null references would be stored.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ZhiBoX5PlayActivityModule zhiBoX5PlayActivityModuleParam,
      final AppComponent appComponentParam) {

    this.getRetrofitBuilderProvider =
        new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider =
        new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideZhiBoX5PlayRetrofitProvider =
        DoubleCheck.provider(
          ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayRetrofitFactory.create(
            zhiBoX5PlayActivityModuleParam,
            getRetrofitBuilderProvider,
            getOkHttpClientProvider));
    this.provideZhiBoX5PlayApiProvider =
        DoubleCheck.provider(
          ZhiBoX5PlayActivityModule_ProvideZhiBoX5PlayApiFactory.create(
            zhiBoX5PlayActivityModuleParam, provideZhiBoX5PlayRetrofitProvider));
  }

  @Override
  public void inject(ZhiBoX5PlayActivity zhiBoX5PlayActivity) {
    injectZhiBoX5PlayActivity(zhiBoX5PlayActivity);
  }

  /**
   * Assigns mPresenter and returns the same activity; a second inject on one activity swaps in a
   * fresh presenter backed by the shared HttpApi.
   */
  private ZhiBoX5PlayActivity injectZhiBoX5PlayActivity(ZhiBoX5PlayActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getZhiBoX5PlayPreseneter());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null immediately; build throws
   * IllegalStateException when either value was never supplied, so both setters must be called
   * first.
   */
  public static final class Builder {
    private ZhiBoX5PlayActivityModule zhiBoX5PlayActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder zhiBoX5PlayActivityModule(ZhiBoX5PlayActivityModule zhiBoX5PlayActivityModule) {
      this.zhiBoX5PlayActivityModule = Preconditions.checkNotNull(zhiBoX5PlayActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ZhiBoX5PlayActivityComponent build() {
      Preconditions.checkBuilderRequirement(zhiBoX5PlayActivityModule, ZhiBoX5PlayActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerZhiBoX5PlayActivityComponent(zhiBoX5PlayActivityModule, appComponent);
    }
  }

  /**
   * Exposes AppComponent.getRetrofitBuilder as a Provider for the module factory, calling
   * AppComponent on every get and rejecting a null builder with NullPointerException.
   */
  private static class com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("cast")
    public Retrofit.Builder get() {
      return (Retrofit.Builder)
          Preconditions.checkNotNull(
              appComponent.getRetrofitBuilder(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Identical bridge for AppComponent.getOkHttpClient, null-checked on each get.
   */
  private static class com_telletra_common_library_di_component_AppComponent_getOkHttpClient
      implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("cast")
    public OkHttpClient get() {
      return (OkHttpClient)
          Preconditions.checkNotNull(
              appComponent.getOkHttpClient(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
