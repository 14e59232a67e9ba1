/*
 * Wires the select grade activity's dependencies with Dagger. A Builder takes the module and the
 * app-level component, and the constructor links the providers once. Each inject call hands the
 * activity a new presenter. The app component supplies the Retrofit builder, OkHttp client and
 * Context. The module combines the first two into a Retrofit and then an HttpApi, each memoized by
 * DoubleCheck for the life of this component instance.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.SelectGradeActivity;
import com.telletra.mine.module.SelectGradeActivityModule;
import com.telletra.mine.module.SelectGradeActivityModule_ProvideSelectGradeApiFactory;
import com.telletra.mine.module.SelectGradeActivityModule_ProvideSelectGradeRetrofitFactory;
import com.telletra.mine.presenter.SelectGradePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSelectGradeActivityComponent implements SelectGradeActivityComponent {
  /**
   * Not cached: each get calls the app component again. Only the Retrofit derived from it is
   * reused.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck ensures the module's Retrofit factory runs at most once per component, and every
   * later get returns that instance.
   */
  private Provider<Retrofit> provideSelectGradeRetrofitProvider;

  private Provider<HttpApi> provideSelectGradeApiProvider;

  /**
   * Holds the app component so each presenter build can fetch a Context from it.
   */
  private final AppComponent appComponent;

  /**
   * Private. The only way in is Builder.build, which guarantees both arguments are non-null.
   */
  private DaggerSelectGradeActivityComponent(SelectGradeActivityModule selectGradeActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(selectGradeActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped, so a fresh presenter per call, all sharing one cached HttpApi. If the app
   * component returns a null Context, NullPointerException is thrown with the given message.
   */
  private SelectGradePreseneter getSelectGradePreseneter() {
    return new SelectGradePreseneter(provideSelectGradeApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Providers are assigned in dependency order: the app-level adapters first, then Retrofit, then
   * HttpApi. Reordering would pass a still-null field into a factory's create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SelectGradeActivityModule selectGradeActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideSelectGradeRetrofitProvider = DoubleCheck.provider(SelectGradeActivityModule_ProvideSelectGradeRetrofitFactory.create(selectGradeActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideSelectGradeApiProvider = DoubleCheck.provider(SelectGradeActivityModule_ProvideSelectGradeApiFactory.create(selectGradeActivityModuleParam, provideSelectGradeRetrofitProvider));
  }

  /**
   * Fills the activity's mPresenter via the base-activity injector. Repeated calls replace it with
   * a new presenter over the same HttpApi.
   */
  @Override
  public void inject(SelectGradeActivity selectGradeActivity) {
    injectSelectGradeActivity(selectGradeActivity);
  }

  /**
   * The returned instance is only for chaining; inject does not use it.
   */
  private SelectGradeActivity injectSelectGradeActivity(SelectGradeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSelectGradePreseneter());
    return instance;
  }

  /**
   * Setters throw on null at once. build throws IllegalStateException naming whichever of the
   * module or app component was never set. The module is checked first.
   */
  public static final class Builder {
    private SelectGradeActivityModule selectGradeActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder selectGradeActivityModule(SelectGradeActivityModule selectGradeActivityModule) {
      this.selectGradeActivityModule = Preconditions.checkNotNull(selectGradeActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SelectGradeActivityComponent build() {
      if (selectGradeActivityModule == null) {
        throw new IllegalStateException(SelectGradeActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectGradeActivityComponent(selectGradeActivityModule, appComponent);
    }
  }

  /**
   * Exposes the app component's getRetrofitBuilder as a Provider for the module factory. A null
   * result raises NullPointerException.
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

  /**
   * Same adapter for getOkHttpClient, null-checked on every get.
   */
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
