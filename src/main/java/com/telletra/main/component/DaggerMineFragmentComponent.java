/*
 * Wires MineFragment to a MinePreseneter built from the module's HttpApi and the app context. The
 * Builder takes a MineFragmentModule and an AppComponent; the constructor stores the AppComponent
 * for later context lookups and links providers so that Retrofit.Builder and OkHttpClient feed the
 * module's Retrofit factory, which feeds its API factory. Retrofit and HttpApi are made lazily and
 * at most once per component, while inject builds a new presenter each time it is called.
 */
package com.telletra.main.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.main.module.MineFragmentModule;
import com.telletra.main.module.MineFragmentModule_ProvideMineApiFactory;
import com.telletra.main.module.MineFragmentModule_ProvideMineRetrofitFactory;
import com.telletra.main.presenter.MinePreseneter;
import com.telletra.main.tab.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideMineRetrofitProvider;

  /**
   * Cached HttpApi that lives as long as this component; a new component brings a new Retrofit and
   * API.
   */
  private Provider<HttpApi> provideMineApiProvider;

  /**
   * Kept apart from the providers because the presenter reads the context from it directly at each
   * injection.
   */
  private final AppComponent appComponent;

  private DaggerMineFragmentComponent(MineFragmentModule mineFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mineFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called per injection; the context is looked up on every call and is not cached, unlike the
   * API.
   */
  private MinePreseneter getMinePreseneter() {
    return new MinePreseneter(provideMineApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MineFragmentModule mineFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideMineRetrofitProvider = DoubleCheck.provider(MineFragmentModule_ProvideMineRetrofitFactory.create(mineFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The API factory is handed the cached Retrofit provider, not a Retrofit, so building the
    // component creates no Retrofit; the first inject does.
    this.provideMineApiProvider = DoubleCheck.provider(MineFragmentModule_ProvideMineApiFactory.create(mineFragmentModuleParam, provideMineRetrofitProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Uses the base fragment's injector to set mPresenter; the return value is unused by inject.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMinePreseneter());
    return instance;
  }

  public static final class Builder {
    private MineFragmentModule mineFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mineFragmentModule(MineFragmentModule mineFragmentModule) {
      // Null fails here with NullPointerException, at the setter call rather than at build.
      this.mineFragmentModule = Preconditions.checkNotNull(mineFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineFragmentComponent build() {
      Preconditions.checkBuilderRequirement(mineFragmentModule, MineFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineFragmentComponent(mineFragmentModule, appComponent);
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Reads the builder from appComponent on each call; null throws NullPointerException with
      // this message.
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
