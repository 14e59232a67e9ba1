/*
 * Wires SchedulerFragment to a SchedulerPreseneter that holds an HttpApi and the app context. The
 * Builder must receive a SchedulerFragmentModule and an AppComponent before build; the constructor
 * then links providers so that the app-wide Retrofit.Builder and OkHttpClient flow into the
 * module's Retrofit factory and on into its API factory. Both module products are made on first
 * use and then reused for the life of this component, while each inject call creates a new
 * presenter.
 */
package com.telletra.main.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.main.module.SchedulerFragmentModule;
import com.telletra.main.module.SchedulerFragmentModule_ProvideSchedulerApiFactory;
import com.telletra.main.module.SchedulerFragmentModule_ProvideSchedulerRetrofitFactory;
import com.telletra.main.presenter.SchedulerPreseneter;
import com.telletra.main.tab.SchedulerFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSchedulerFragmentComponent implements SchedulerFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideSchedulerRetrofitProvider;

  /**
   * Memoised API shared by every presenter this component creates; it depends only on the cached
   * Retrofit provider.
   */
  private Provider<HttpApi> provideSchedulerApiProvider;

  private final AppComponent appComponent;

  private DaggerSchedulerFragmentComponent(SchedulerFragmentModule schedulerFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // initialize must run in the constructor because inject and getSchedulerPreseneter read the
    // provider fields it sets.
    initialize(schedulerFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SchedulerPreseneter getSchedulerPreseneter() {
    // The first call resolves the API chain and creates Retrofit through the module; later calls
    // reuse it and look up only the context.
    return new SchedulerPreseneter(provideSchedulerApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SchedulerFragmentModule schedulerFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // DoubleCheck makes the Retrofit a per-component single instance; the builder and client
    // providers inside it are not memoised themselves.
    this.provideSchedulerRetrofitProvider = DoubleCheck.provider(SchedulerFragmentModule_ProvideSchedulerRetrofitFactory.create(schedulerFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Passes the memoised Retrofit provider, so the API factory and any other user of it see one
    // Retrofit.
    this.provideSchedulerApiProvider = DoubleCheck.provider(SchedulerFragmentModule_ProvideSchedulerApiFactory.create(schedulerFragmentModuleParam, provideSchedulerRetrofitProvider));
  }

  @Override
  public void inject(SchedulerFragment fragment) {
    // The returned instance is dropped; injection works only by its side effect on the fragment.
    injectSchedulerFragment(fragment);
  }

  private SchedulerFragment injectSchedulerFragment(SchedulerFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getSchedulerPreseneter());
    return instance;
  }

  public static final class Builder {
    private SchedulerFragmentModule schedulerFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder schedulerFragmentModule(SchedulerFragmentModule schedulerFragmentModule) {
      this.schedulerFragmentModule = Preconditions.checkNotNull(schedulerFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SchedulerFragmentComponent build() {
      // Checks run in order, so when both are missing the module is the one reported in the
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(schedulerFragmentModule, SchedulerFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSchedulerFragmentComponent(schedulerFragmentModule, appComponent);
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null builder from appComponent throws NullPointerException here, during the first API
      // lookup.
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
      // Likewise fails fast on a null client, before the module's Retrofit factory uses it.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
