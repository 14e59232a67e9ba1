/*
 * Gives LoginActivity its LoginPresenter through a component that Builder assembles from a
 * LoginActivityModule and an AppComponent. The AppComponent supplies the Retrofit.Builder,
 * OkHttpClient and context. The module turns the first two into a Retrofit and then an HttpApi,
 * both cached for the component's lifetime. Each inject builds a new LoginPresenter from the
 * shared HttpApi and the context.
 */
package com.telletra.login.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.activity.LoginActivity;
import com.telletra.login.module.LoginActivityModule;
import com.telletra.login.module.LoginActivityModule_ProvideLoginApiFactory;
import com.telletra.login.module.LoginActivityModule_ProvideLoginRetrofitFactory;
import com.telletra.login.presenter.LoginPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideLoginRetrofitProvider;

  private Provider<HttpApi> provideLoginApiProvider;

  private final AppComponent appComponent;

  private DaggerLoginActivityComponent(LoginActivityModule loginActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(loginActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenter getLoginPresenter() {
    // Runs on every inject, so each LoginActivity gets its own presenter while all of them share
    // one HttpApi. A null context throws a NullPointerException instead of reaching the presenter.
    return new LoginPresenter(provideLoginApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginActivityModule loginActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideLoginRetrofitProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginRetrofitFactory.create(loginActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideLoginApiProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginApiFactory.create(loginActivityModuleParam, provideLoginRetrofitProvider));
  }

  @Override
  public void inject(LoginActivity loginActivityParam) {
    injectLoginActivity(loginActivityParam);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The presenter is built before injectMPresenter runs. A failure in the provider chain or the
    // context check therefore leaves the activity uninjected.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Passes through to the AppComponent on each get and turns null into a NullPointerException.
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
      // Uncached pass-through for the OkHttpClient; a null return throws.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginActivityComponent build() {
      // Checks both inputs before building. An unset input throws an IllegalStateException naming
      // its class.
      Preconditions.checkBuilderRequirement(loginActivityModule, LoginActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginActivityComponent(loginActivityModule, appComponent);
    }
  }
}
