/*
 * Builds the dependencies for one PlayContentFragment and gives it a PlayContentPresenter. The
 * Builder takes a PlayContentFragmentModule and an AppComponent. initialize links adapters over
 * the AppComponent's Retrofit.Builder and OkHttpClient to the module's Retrofit factory, then to
 * its API factory, which yields an HttpApi. Each inject call builds a presenter from that HttpApi
 * and the AppComponent's context and hands it to BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.fragment.PlayContentFragment;
import com.telletra.schedule.module.PlayContentFragmentModule;
import com.telletra.schedule.module.PlayContentFragmentModule_ProvidePlayContentApiFactory;
import com.telletra.schedule.module.PlayContentFragmentModule_ProvidePlayContentRetrofitFactory;
import com.telletra.schedule.presenter.PlayContentPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPlayContentFragmentComponent implements PlayContentFragmentComponent {
  // Stored because every presenter construction reads getContext from it, long after initialize
  // returns.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  // DoubleCheck makes this a per-component single value: the Retrofit factory's result is reused
  // on later gets.
  private Provider<Retrofit> providePlayContentRetrofitProvider;

  // Shared by every presenter this component instance creates, and created lazily on the first
  // injection.
  private Provider<HttpApi> providePlayContentApiProvider;

  private DaggerPlayContentFragmentComponent(PlayContentFragmentModule playContentFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(playContentFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private PlayContentPresenter getPlayContentPresenter() {
    // A fresh presenter is built on each call; only the HttpApi beneath it is reused. A null
    // context throws NullPointerException here.
    return new PlayContentPresenter(providePlayContentApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PlayContentFragmentModule playContentFragmentModuleParam,
      final AppComponent appComponentParam) {
    // These providers store nothing and query the AppComponent on each get.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.providePlayContentRetrofitProvider = DoubleCheck.provider(PlayContentFragmentModule_ProvidePlayContentRetrofitFactory.create(playContentFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Order matters: the API factory receives providePlayContentRetrofitProvider by value, so it
    // must already be assigned above.
    this.providePlayContentApiProvider = DoubleCheck.provider(PlayContentFragmentModule_ProvidePlayContentApiFactory.create(playContentFragmentModuleParam, providePlayContentRetrofitProvider));
  }

  @Override
  public void inject(PlayContentFragment fragment) {
    injectPlayContentFragment(fragment);
  }

  private PlayContentFragment injectPlayContentFragment(PlayContentFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getPlayContentPresenter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Turns a null Retrofit.Builder from the AppComponent into a NullPointerException at the
      // point of first use.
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

  // Collects both inputs; setters throw on null, and a repeated setter call overwrites the earlier
  // value.
  public static final class Builder {
    private PlayContentFragmentModule playContentFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder playContentFragmentModule(PlayContentFragmentModule playContentFragmentModule) {
      this.playContentFragmentModule = Preconditions.checkNotNull(playContentFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PlayContentFragmentComponent build() {
      // Throws IllegalStateException for any input never set; for example, build() with only
      // playContentFragmentModule set fails on AppComponent.
      Preconditions.checkBuilderRequirement(playContentFragmentModule, PlayContentFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlayContentFragmentComponent(playContentFragmentModule, appComponent);
    }
  }
}
