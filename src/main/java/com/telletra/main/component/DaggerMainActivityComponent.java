/*
 * Wires MainActivity to a MainPresenter that needs an update HttpApi, an RxPermissions and the app
 * context. initialize builds two separate chains from the module: AppComponent's Retrofit.Builder
 * and OkHttpClient feed the module's Retrofit factory and then its HttpApi factory, while the
 * module's Activity feeds the RxPermissions factory. Every object made by the module is cached per
 * component instance, so repeated injections share them, but the presenter is new on each inject
 * call. build needs both the module and the AppComponent.
 */
package com.telletra.main.component;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.module.MainActivityModule;
import com.telletra.main.module.MainActivityModule_ProvideActivityFactory;
import com.telletra.main.module.MainActivityModule_ProvideRxPermissionsFactory;
import com.telletra.main.module.MainActivityModule_ProvideUpdateApiFactory;
import com.telletra.main.module.MainActivityModule_ProvideUpdateRetrofitFactory;
import com.telletra.main.presenter.MainPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideUpdateRetrofitProvider;

  private Provider<HttpApi> provideUpdateApiProvider;

  /**
   * Cached Activity from the module, read only by the RxPermissions factory, so one component
   * hands out a single Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private final AppComponent appComponent;

  private DaggerMainActivityComponent(MainActivityModule mainActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mainActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MainPresenter getMainPresenter() {
    // Arguments go in the order API, permissions, context. Nothing from the module is created
    // until this first resolves the providers, which happens on the first inject.
    return new MainPresenter(provideUpdateApiProvider.get(), provideRxPermissionsProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainActivityModule mainActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Example: the first get on the API provider calls this Retrofit provider, which reads the
    // builder and client once each and calls the module; a second inject gets both cached values
    // back, so neither module method runs again.
    this.provideUpdateRetrofitProvider = DoubleCheck.provider(MainActivityModule_ProvideUpdateRetrofitFactory.create(mainActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideUpdateApiProvider = DoubleCheck.provider(MainActivityModule_ProvideUpdateApiFactory.create(mainActivityModuleParam, provideUpdateRetrofitProvider));
    this.provideActivityProvider = DoubleCheck.provider(MainActivityModule_ProvideActivityFactory.create(mainActivityModuleParam));
    // Must follow the Activity provider assignment, because the factory keeps the reference passed
    // here; swapping the two lines would pass null.
    this.provideRxPermissionsProvider = DoubleCheck.provider(MainActivityModule_ProvideRxPermissionsFactory.create(mainActivityModuleParam, provideActivityProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Sets mPresenter through the base activity's injector; inject ignores the returned instance.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters already reject null with NullPointerException, so only a setter that was never
     * called fails here, with IllegalStateException.
     */
    public MainActivityComponent build() {
      Preconditions.checkBuilderRequirement(mainActivityModule, MainActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainActivityComponent(mainActivityModule, appComponent);
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Each call asks appComponent again; a null result throws NullPointerException with this
      // message instead of letting Retrofit be built from null.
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
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
