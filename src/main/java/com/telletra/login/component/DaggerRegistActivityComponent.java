/*
 * Builds a RegistPreseneter for RegistActivity and sets it during inject. The Builder takes a
 * RegistActivityModule and an AppComponent. From them, the component chains the AppComponent's
 * Retrofit.Builder and OkHttpClient into a Retrofit and then an HttpApi, and DoubleCheck caches
 * each once per component. Every inject creates a new presenter from that HttpApi and the
 * AppComponent's context.
 */
package com.telletra.login.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.activity.RegistActivity;
import com.telletra.login.module.RegistActivityModule;
import com.telletra.login.module.RegistActivityModule_ProvideRegistApiFactory;
import com.telletra.login.module.RegistActivityModule_ProvideRegistRetrofitFactory;
import com.telletra.login.presenter.RegistPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerRegistActivityComponent implements RegistActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideRegistRetrofitProvider;

  private Provider<HttpApi> provideRegistApiProvider;

  /**
   * Kept after construction because each presenter build needs its context.
   */
  private final AppComponent appComponent;

  private DaggerRegistActivityComponent(RegistActivityModule registActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(registActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private RegistPreseneter getRegistPreseneter() {
    // Each call yields a new RegistPreseneter, while the HttpApi stays the same object for the
    // component's lifetime. A null context is rejected with a NullPointerException.
    return new RegistPreseneter(provideRegistApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RegistActivityModule registActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideRegistRetrofitProvider = DoubleCheck.provider(RegistActivityModule_ProvideRegistRetrofitFactory.create(registActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideRegistApiProvider = DoubleCheck.provider(RegistActivityModule_ProvideRegistApiFactory.create(registActivityModuleParam, provideRegistRetrofitProvider));
  }

  @Override
  public void inject(RegistActivity registActivityParam) {
    injectRegistActivity(registActivityParam);
  }

  private RegistActivity injectRegistActivity(RegistActivity instance) {
    // Example: one component injecting two RegistActivity instances gives each its own presenter,
    // while both use one HttpApi.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getRegistPreseneter());
    return instance;
  }

  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Asks the AppComponent anew on every get; null becomes a NullPointerException.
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
      // Same pattern for the OkHttpClient: uncached and null-checked.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RegistActivityModule registActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder registActivityModule(RegistActivityModule registActivityModule) {
      // A null module fails here, not at build. Calling this again overwrites the earlier value.
      this.registActivityModule = Preconditions.checkNotNull(registActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegistActivityComponent build() {
      // If either setter was skipped, build throws an IllegalStateException naming the missing
      // class before any component exists.
      Preconditions.checkBuilderRequirement(registActivityModule, RegistActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegistActivityComponent(registActivityModule, appComponent);
    }
  }
}
