/*
 * Wires UserHidenActivity's presenter: the Builder collects a module and an AppComponent, the
 * constructor stores the AppComponent and has initialize chain the providers, and inject hands a
 * presenter to the base activity's injector. The Retrofit builder and OkHttpClient are asked from
 * the AppComponent on each request, while the Retrofit and HttpApi providers are wrapped so that
 * each is built at most once per component. A new presenter is made on every inject call.
 */
package com.telletra.login.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.activity.UserHidenActivity;
import com.telletra.login.module.UserHidenActivityModule;
import com.telletra.login.module.UserHidenActivityModule_ProvideUserHidenApiFactory;
import com.telletra.login.module.UserHidenActivityModule_ProvideUserHidenRetrofitFactory;
import com.telletra.login.presenter.UserHidenPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for UserHidenActivity, built on top of an AppComponent. Each build() call makes
 * a new instance, and cached objects live only as long as that instance.
 */
public final class DaggerUserHidenActivityComponent implements UserHidenActivityComponent {
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideUserHidenRetrofitProvider;

  private Provider<HttpApi> provideUserHidenApiProvider;

  private DaggerUserHidenActivityComponent(UserHidenActivityModule userHidenActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(userHidenActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private UserHidenPreseneter getUserHidenPreseneter() {
    // Every call makes a new presenter, but its HttpApi comes from the cached provider, so all
    // presenters from one component share one HttpApi; a null context from the AppComponent throws
    // with this message.
    return new UserHidenPreseneter(provideUserHidenApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final UserHidenActivityModule userHidenActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    // DoubleCheck makes the first get() build the Retrofit from the AppComponent's builder and
    // client and returns that same Retrofit afterwards; this must be assigned before the next
    // line, which captures it, or the API factory would hold null.
    this.provideUserHidenRetrofitProvider = DoubleCheck.provider(UserHidenActivityModule_ProvideUserHidenRetrofitFactory.create(userHidenActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideUserHidenApiProvider = DoubleCheck.provider(UserHidenActivityModule_ProvideUserHidenApiFactory.create(userHidenActivityModuleParam, provideUserHidenRetrofitProvider));
  }

  @Override
  public void inject(UserHidenActivity activity) {
    injectUserHidenActivity(activity);
  }

  private UserHidenActivity injectUserHidenActivity(UserHidenActivity instance) {
    // Calling inject twice on one activity replaces its presenter with a fresh one.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUserHidenPreseneter());
    return instance;
  }

  public static final class Builder {
    private UserHidenActivityModule userHidenActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userHidenActivityModule(UserHidenActivityModule userHidenActivityModule) {
      this.userHidenActivityModule = Preconditions.checkNotNull(userHidenActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserHidenActivityComponent build() {
      // Both setters must have been called before build, or these checks throw; the setters
      // already reject null arguments when they are called.
      Preconditions.checkBuilderRequirement(userHidenActivityModule, UserHidenActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserHidenActivityComponent(userHidenActivityModule, appComponent);
    }
  }

  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Nothing is cached here, so the AppComponent is asked on each get(), and a null result
      // throws with this message instead of being passed on.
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
