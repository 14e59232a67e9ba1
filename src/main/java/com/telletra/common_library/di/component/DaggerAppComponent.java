/*
 * Implements AppComponent on top of AppModule's provider methods. The context and OkHttpClient
 * providers are wrapped in DoubleCheck, so each value is made once per component on first use and
 * then reused. The Retrofit builder goes straight to the module and comes out fresh on each call.
 * Instances are made through builder().appModule(...).build().
 */
package com.telletra.common_library.di.component;

import android.content.Context;

import com.telletra.common_library.di.module.AppModule;
import com.telletra.common_library.di.module.AppModule_ProvideContextFactory;
import com.telletra.common_library.di.module.AppModule_ProvideOkHttpClientFactory;
import com.telletra.common_library.di.module.AppModule_ProvideRetrofitBuilderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private final AppModule appModule;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    // Only providers are set up here; no context or client is made until the first get.
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck calls the wrapped factory once, with locking so concurrent first calls still get
    // one instance, and returns that cached value afterwards.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public Retrofit.Builder getRetrofitBuilder() {
    // Unscoped: every caller gets a new builder, so their converters and base URLs stay apart.
    return AppModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(appModule);
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // build throws IllegalStateException when appModule was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
