/*
 * Wires the dependencies that HavePlanCourseActivity needs to get its presenter. The Builder must
 * receive a HavePlanCourseActivityModule and an AppComponent. initialize links the AppComponent's
 * Retrofit.Builder and OkHttpClient into the module's Retrofit factory, then feeds that Retrofit
 * to the HttpApi factory; both results are cached per component. On inject, a new
 * HavePlanCoursePreseneter is built from the cached HttpApi and the app Context.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.HavePlanCourseActivity;
import com.telletra.mine.module.HavePlanCourseActivityModule;
import com.telletra.mine.module.HavePlanCourseActivityModule_ProvideHavePlanCourseApiFactory;
import com.telletra.mine.module.HavePlanCourseActivityModule_ProvideHavePlanCourseRetrofitFactory;
import com.telletra.mine.presenter.HavePlanCoursePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerHavePlanCourseActivityComponent implements HavePlanCourseActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck: the first successful Retrofit is kept and returned by every later
   * get(), so the underlying builder and client are fetched once per component.
   */
  private Provider<Retrofit> provideHavePlanCourseRetrofitProvider;

  /**
   * Also cached, so all presenters created by one component instance share this HttpApi.
   */
  private Provider<HttpApi> provideHavePlanCourseApiProvider;

  /**
   * Still needed after initialize, since every presenter creation asks it for the Context.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected missing
   * arguments.
   */
  private DaggerHavePlanCourseActivityComponent(HavePlanCourseActivityModule havePlanCourseActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(havePlanCourseActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter each time. Calling inject on two activities from one component
   * yields two presenters holding the same HttpApi. A null Context from AppComponent raises
   * NullPointerException.
   */
  private HavePlanCoursePreseneter getHavePlanCoursePreseneter() {
    return new HavePlanCoursePreseneter(provideHavePlanCourseApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Providers must be assigned in this order because each create call receives the provider fields
   * set just above it. Factories stay idle until first requested.
   */
  private void initialize(final HavePlanCourseActivityModule havePlanCourseActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideHavePlanCourseRetrofitProvider = DoubleCheck.provider(HavePlanCourseActivityModule_ProvideHavePlanCourseRetrofitFactory.create(havePlanCourseActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideHavePlanCourseApiProvider = DoubleCheck.provider(HavePlanCourseActivityModule_ProvideHavePlanCourseApiFactory.create(havePlanCourseActivityModuleParam, provideHavePlanCourseRetrofitProvider));
  }

  /**
   * Sets only the presenter; a repeat call on the same activity replaces it with a newly built
   * one.
   */
  @Override
  public void inject(HavePlanCourseActivity havePlanCourseActivity) {
    injectHavePlanCourseActivity(havePlanCourseActivity);
  }

  private HavePlanCourseActivity injectHavePlanCourseActivity(HavePlanCourseActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getHavePlanCoursePreseneter());
    return instance;
  }

  /**
   * Each setter rejects null immediately with NullPointerException and returns the Builder for
   * chaining.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private HavePlanCourseActivityModule havePlanCourseActivityModule;

    private Builder() {
    }

    public Builder havePlanCourseActivityModule(HavePlanCourseActivityModule havePlanCourseActivityModule) {
      this.havePlanCourseActivityModule = Preconditions.checkNotNull(havePlanCourseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If the module or the AppComponent was never set, this throws IllegalStateException, and the
     * module is checked first.
     */
    public HavePlanCourseActivityComponent build() {
      Preconditions.checkBuilderRequirement(havePlanCourseActivityModule, HavePlanCourseActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHavePlanCourseActivityComponent(havePlanCourseActivityModule, appComponent);
    }
  }

  /**
   * Defers AppComponent.getRetrofitBuilder until the Retrofit factory asks for it, and fails with
   * NullPointerException if that returns null.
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
   * Lets the Retrofit factory pull AppComponent.getOkHttpClient lazily; a null client is rejected
   * with NullPointerException.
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
