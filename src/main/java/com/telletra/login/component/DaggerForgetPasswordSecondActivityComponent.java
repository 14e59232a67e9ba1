/*
 * Supplies ForgetPasswordSecondActivity with a ForgetPasswordSecondPreseneter. Data moves from the
 * AppComponent's Retrofit.Builder and OkHttpClient into a module-built Retrofit, then into a
 * module-built HttpApi. On every inject call, that HttpApi and the AppComponent's context go into
 * a new presenter. Calls must run in order: builder(), both setters, build(), then inject. The
 * Retrofit and HttpApi are created once per component on first use and reused afterwards.
 */
package com.telletra.login.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.activity.ForgetPasswordSecondActivity;
import com.telletra.login.module.ForgetPasswordSecondActivityModule;
import com.telletra.login.module.ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondApiFactory;
import com.telletra.login.module.ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondRetrofitFactory;
import com.telletra.login.presenter.ForgetPasswordSecondPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerForgetPasswordSecondActivityComponent implements ForgetPasswordSecondActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Memoized through DoubleCheck, so a single Retrofit serves every presenter this component
   * makes.
   */
  private Provider<Retrofit> provideForgetPasswordSecondRetrofitProvider;

  /**
   * Also memoized. It is built from the Retrofit above, so both are created together the first
   * time a presenter is needed.
   */
  private Provider<HttpApi> provideForgetPasswordSecondApiProvider;

  private final AppComponent appComponent;

  private DaggerForgetPasswordSecondActivityComponent(ForgetPasswordSecondActivityModule forgetPasswordSecondActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(forgetPasswordSecondActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private ForgetPasswordSecondPreseneter getForgetPasswordSecondPreseneter() {
    // Example: three inject calls on one component create three presenters but call the module's
    // API factory only once. The context goes through checkNotNull, so a null from the
    // AppComponent fails here with a NullPointerException rather than later inside the presenter.
    return new ForgetPasswordSecondPreseneter(provideForgetPasswordSecondApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ForgetPasswordSecondActivityModule forgetPasswordSecondActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideForgetPasswordSecondRetrofitProvider = DoubleCheck.provider(ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondRetrofitFactory.create(forgetPasswordSecondActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideForgetPasswordSecondApiProvider = DoubleCheck.provider(ForgetPasswordSecondActivityModule_ProvideForgetPasswordSecondApiFactory.create(forgetPasswordSecondActivityModuleParam, provideForgetPasswordSecondRetrofitProvider));
  }

  @Override
  public void inject(ForgetPasswordSecondActivity forgetPasswordSecondActivityParam) {
    // Delegates and drops the returned activity, so no value reaches the caller.
    injectForgetPasswordSecondActivity(forgetPasswordSecondActivityParam);
  }

  private ForgetPasswordSecondActivity injectForgetPasswordSecondActivity(ForgetPasswordSecondActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordSecondPreseneter());
    return instance;
  }

  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Reads from the AppComponent every time get is called. A null builder causes a
      // NullPointerException with the given message.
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
      // Likewise uncached: every get asks the AppComponent for the OkHttpClient and rejects null.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ForgetPasswordSecondActivityModule forgetPasswordSecondActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder forgetPasswordSecondActivityModule(ForgetPasswordSecondActivityModule forgetPasswordSecondActivityModule) {
      this.forgetPasswordSecondActivityModule = Preconditions.checkNotNull(forgetPasswordSecondActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks both requirements before construction, and a missing module or AppComponent throws an
     * IllegalStateException naming its class. Repeated builds create separate components, each
     * with its own memoized Retrofit and HttpApi.
     */
    public ForgetPasswordSecondActivityComponent build() {
      Preconditions.checkBuilderRequirement(forgetPasswordSecondActivityModule, ForgetPasswordSecondActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgetPasswordSecondActivityComponent(forgetPasswordSecondActivityModule, appComponent);
    }
  }
}
