/*
 * Builds the object graph that UserProtocolActivity needs. Builder collects a
 * UserProtocolActivityModule and an AppComponent, build() checks that both are set, and the
 * constructor wires the providers in initialize. Network objects pass from AppComponent
 * (Retrofit.Builder and OkHttpClient) through the module's Retrofit factory into its HttpApi
 * factory, and DoubleCheck caches both per component instance. Each inject call creates a new
 * UserProtocolPreseneter from the cached HttpApi and the app context, then hands it to the
 * activity's mPresenter through BaseMVPActivity_MembersInjector.
 */
package com.telletra.login.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.activity.UserProtocolActivity;
import com.telletra.login.module.UserProtocolActivityModule;
import com.telletra.login.module.UserProtocolActivityModule_ProvideUserProtocolApiFactory;
import com.telletra.login.module.UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory;
import com.telletra.login.presenter.UserProtocolPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerUserProtocolActivityComponent implements UserProtocolActivityComponent {
  /**
   * Kept after initialize because getUserProtocolPreseneter reads the app context from it on every
   * injection.
   */
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck, so the module's Retrofit method runs at most once per component
   * instance, on the first HttpApi request.
   */
  private Provider<Retrofit> provideUserProtocolRetrofitProvider;

  /**
   * Also wrapped in DoubleCheck, so every presenter this component builds shares one HttpApi
   * instance.
   */
  private Provider<HttpApi> provideUserProtocolApiProvider;

  private DaggerUserProtocolActivityComponent(UserProtocolActivityModule userProtocolActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(userProtocolActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped, so each call builds a new presenter. If AppComponent returns a null context, this
   * throws NullPointerException with the given message.
   */
  private UserProtocolPreseneter getUserProtocolPreseneter() {
    return new UserProtocolPreseneter(provideUserProtocolApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order matters: both AppComponent-backed providers must be assigned before the Retrofit
   * factory captures them, and the Retrofit provider must exist before the HttpApi factory
   * captures it.
   */
  private void initialize(final UserProtocolActivityModule userProtocolActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideUserProtocolRetrofitProvider = DoubleCheck.provider(UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory.create(userProtocolActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideUserProtocolApiProvider = DoubleCheck.provider(UserProtocolActivityModule_ProvideUserProtocolApiFactory.create(userProtocolActivityModuleParam, provideUserProtocolRetrofitProvider));
  }

  @Override
  public void inject(UserProtocolActivity activity) {
    injectUserProtocolActivity(activity);
  }

  private UserProtocolActivity injectUserProtocolActivity(UserProtocolActivity instance) {
    // Assigns mPresenter through the base activity's members injector; inject ignores the returned
    // instance.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserProtocolPreseneter());
    return instance;
  }

  public static final class Builder {
    private UserProtocolActivityModule userProtocolActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userProtocolActivityModule(UserProtocolActivityModule userProtocolActivityModule) {
      // A null module throws NullPointerException here, not later at build().
      this.userProtocolActivityModule = Preconditions.checkNotNull(userProtocolActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserProtocolActivityComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(userProtocolActivityModule, UserProtocolActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserProtocolActivityComponent(userProtocolActivityModule, appComponent);
    }
  }

  /**
   * Asks AppComponent again on every get(). Because the Retrofit provider is cached, this normally
   * happens once per component.
   */
  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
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
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
