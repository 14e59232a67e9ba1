/*
 * Produces a ForgetPasswordPreseneter for a ForgetPasswordActivity and installs it. Construction
 * goes through Builder, which requires a ForgetPasswordActivityModule and an AppComponent. The
 * component then chains providers from the AppComponent's Retrofit.Builder and OkHttpClient to a
 * Retrofit, and from that to an HttpApi. On each inject, a presenter is built from the cached
 * HttpApi plus the AppComponent's context.
 */
package com.telletra.login.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.activity.ForgetPasswordActivity;
import com.telletra.login.module.ForgetPasswordActivityModule;
import com.telletra.login.module.ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory;
import com.telletra.login.module.ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory;
import com.telletra.login.presenter.ForgetPasswordPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerForgetPasswordActivityComponent implements ForgetPasswordActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideForgetPasswordRetrofitProvider;

  private Provider<HttpApi> provideForgetPasswordApiProvider;

  private final AppComponent appComponent;

  private DaggerForgetPasswordActivityComponent(ForgetPasswordActivityModule forgetPasswordActivityModuleParam, AppComponent appComponentParam) {
    // Keeps the AppComponent for later context lookups. Initialize only uses it to build the two
    // pass-through providers.
    this.appComponent = appComponentParam;
    initialize(forgetPasswordActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per inject, so presenters are never shared between activities. The context is
   * fetched from the AppComponent each time and must be non-null, or checkNotNull throws a
   * NullPointerException.
   */
  private ForgetPasswordPreseneter getForgetPasswordPreseneter() {
    return new ForgetPasswordPreseneter(provideForgetPasswordApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ForgetPasswordActivityModule forgetPasswordActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideForgetPasswordRetrofitProvider = DoubleCheck.provider(ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory.create(forgetPasswordActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideForgetPasswordApiProvider = DoubleCheck.provider(ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory.create(forgetPasswordActivityModuleParam, provideForgetPasswordRetrofitProvider));
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivityParam) {
    injectForgetPasswordActivity(forgetPasswordActivityParam);
  }

  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    // Inject ignores the returned instance. What matters is that injectMPresenter receives the
    // activity together with its new presenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordPreseneter());
    return instance;
  }

  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Queries the AppComponent on each get and rejects a null Retrofit.Builder with a
      // NullPointerException.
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
      // Works like the builder provider: it calls getOkHttpClient afresh every time and rejects
      // null.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ForgetPasswordActivityModule forgetPasswordActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder forgetPasswordActivityModule(ForgetPasswordActivityModule forgetPasswordActivityModule) {
      // Refuses null at once with a NullPointerException. A second call replaces the module set
      // earlier.
      this.forgetPasswordActivityModule = Preconditions.checkNotNull(forgetPasswordActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForgetPasswordActivityComponent build() {
      // Throws an IllegalStateException if either input was never set, so a component is never
      // built with a null module or AppComponent.
      Preconditions.checkBuilderRequirement(forgetPasswordActivityModule, ForgetPasswordActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgetPasswordActivityComponent(forgetPasswordActivityModule, appComponent);
    }
  }
}
