/*
 * Implements ZhiBoPlayActivityComponent: the Builder collects a ZhiBoPlayActivityModule and an
 * AppComponent, the constructor wires Dagger providers from them, and inject stores a newly built
 * ZhiBoPlayPreseneter in the activity's mPresenter through BaseMVPActivity_MembersInjector. Data
 * flows from AppComponent's Retrofit.Builder and OkHttpClient into the module's Retrofit, then
 * into HttpApi, then into the presenter together with AppComponent's context. Retrofit and HttpApi
 * are cached per component instance, so activities injected through one instance share them, while
 * each inject builds a new presenter.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.activity.ZhiBoPlayActivity;
import com.telletra.schedule.module.ZhiBoPlayActivityModule;
import com.telletra.schedule.module.ZhiBoPlayActivityModule_ProvideZhiBoPlayApiFactory;
import com.telletra.schedule.module.ZhiBoPlayActivityModule_ProvideZhiBoPlayRetrofitFactory;
import com.telletra.schedule.presenter.ZhiBoPlayPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerZhiBoPlayActivityComponent implements ZhiBoPlayActivityComponent {
  /**
   * Kept next to the providers because getZhiBoPlayPreseneter reads the context straight from it
   * on every call.
   */
  private final AppComponent appComponent;

  /**
   * Adapter over AppComponent.getRetrofitBuilder, queried when the cached Retrofit provider first
   * resolves.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck so the module builds its Retrofit once, on first use, and this
   * component reuses that instance afterwards.
   */
  private Provider<Retrofit> provideZhiBoPlayRetrofitProvider;

  /**
   * Also memoized: HttpApi is made from the cached Retrofit the first time a presenter is
   * requested, and later presenters from this component receive that same instance.
   */
  private Provider<HttpApi> provideZhiBoPlayApiProvider;

  private DaggerZhiBoPlayActivityComponent(
      ZhiBoPlayActivityModule zhiBoPlayActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Providers are only assembled here; nothing is resolved, so no Retrofit or HttpApi exists
    // until inject first runs.
    initialize(zhiBoPlayActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call; the context is fetched from AppComponent every time, and
   * a null context throws NullPointerException with this message instead of reaching the
   * presenter.
   */
  private ZhiBoPlayPreseneter getZhiBoPlayPreseneter() {
    return new ZhiBoPlayPreseneter(
        provideZhiBoPlayApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: the two AppComponent adapters must exist before the Retrofit factory captures
   * them, and the Retrofit provider before the HttpApi factory does, because each create call
   * stores the references it receives and a later assignment would leave them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ZhiBoPlayActivityModule zhiBoPlayActivityModuleParam,
      final AppComponent appComponentParam) {

    this.getRetrofitBuilderProvider =
        new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider =
        new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideZhiBoPlayRetrofitProvider =
        DoubleCheck.provider(
          ZhiBoPlayActivityModule_ProvideZhiBoPlayRetrofitFactory.create(
            zhiBoPlayActivityModuleParam,
            getRetrofitBuilderProvider,
            getOkHttpClientProvider));
    this.provideZhiBoPlayApiProvider =
        DoubleCheck.provider(
          ZhiBoPlayActivityModule_ProvideZhiBoPlayApiFactory.create(
            zhiBoPlayActivityModuleParam, provideZhiBoPlayRetrofitProvider));
  }

  @Override
  public void inject(ZhiBoPlayActivity zhiBoPlayActivity) {
    injectZhiBoPlayActivity(zhiBoPlayActivity);
  }

  /**
   * Sets mPresenter and returns the activity; injecting one activity twice replaces its presenter
   * with a new one that shares the same HttpApi.
   */
  private ZhiBoPlayActivity injectZhiBoPlayActivity(ZhiBoPlayActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getZhiBoPlayPreseneter());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException, and build throws
   * IllegalStateException if either was never called, so both are required before build.
   */
  public static final class Builder {
    private ZhiBoPlayActivityModule zhiBoPlayActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder zhiBoPlayActivityModule(ZhiBoPlayActivityModule zhiBoPlayActivityModule) {
      this.zhiBoPlayActivityModule = Preconditions.checkNotNull(zhiBoPlayActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ZhiBoPlayActivityComponent build() {
      Preconditions.checkBuilderRequirement(zhiBoPlayActivityModule, ZhiBoPlayActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerZhiBoPlayActivityComponent(zhiBoPlayActivityModule, appComponent);
    }
  }

  /**
   * Bridges AppComponent.getRetrofitBuilder to the Provider type the module factory expects; each
   * get calls AppComponent again and turns a null result into NullPointerException.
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
   * Same bridge for AppComponent.getOkHttpClient, with the same null check on every get.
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
