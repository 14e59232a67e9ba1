/*
 * Wires the hand board connect success screen in the same way as the connect screen, but through
 * its own module and its own provider fields. Retrofit.Builder and OkHttpClient come from the app
 * component, the module turns them into a Retrofit, and from that Retrofit it creates an HttpApi.
 * DoubleCheck keeps one Retrofit and one HttpApi for each component instance. Each inject call
 * still builds a fresh presenter from that shared HttpApi and the app context, then stores it in
 * the activity.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.HandBoardConnectSuccessActivity;
import com.telletra.mine.module.HandBoardConnectSuccessActivityModule;
import com.telletra.mine.module.HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessApiFactory;
import com.telletra.mine.module.HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessRetrofitFactory;
import com.telletra.mine.presenter.HandBoardConnectSuccessPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ResultOfMethodCallIgnored",
})
public final class DaggerHandBoardConnectSuccessActivityComponent implements HandBoardConnectSuccessActivityComponent {
  // The constructor sets this once. It is read again each time a presenter is made, to get the app
  // context.
  private final AppComponent appComponent;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<Retrofit> provideHandBoardConnectSuccessRetrofitProvider;

  // Memoized, so repeated injections through this component share one HttpApi. A second component
  // instance would build its own.
  private Provider<HttpApi> provideHandBoardConnectSuccessApiProvider;

  private DaggerHandBoardConnectSuccessActivityComponent(HandBoardConnectSuccessActivityModule handBoardConnectSuccessActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // The constructor stores the app component first and then fills every provider field. Until
    // initialize has run, those fields are null.
    initialize(handBoardConnectSuccessActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HandBoardConnectSuccessPresenter getHandBoardConnectSuccessPresenter() {
    // A new presenter is made on every call. A null context from the app component throws
    // NullPointerException here instead of reaching the presenter.
    return new HandBoardConnectSuccessPresenter(provideHandBoardConnectSuccessApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HandBoardConnectSuccessActivityModule handBoardConnectSuccessActivityModuleParam,
      final AppComponent appComponentParam) {
    // Each factory keeps the providers passed to create. So the builder and client providers must
    // exist before the Retrofit factory is made, and the Retrofit provider before the API factory,
    // or those factories would hold null.
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideHandBoardConnectSuccessRetrofitProvider = DoubleCheck.provider(HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessRetrofitFactory.create(handBoardConnectSuccessActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideHandBoardConnectSuccessApiProvider = DoubleCheck.provider(HandBoardConnectSuccessActivityModule_ProvideHandBoardConnectSuccessApiFactory.create(handBoardConnectSuccessActivityModuleParam, provideHandBoardConnectSuccessRetrofitProvider));
  }

  @Override
  public void inject(HandBoardConnectSuccessActivity handBoardConnectSuccessActivity) {
    injectHandBoardConnectSuccessActivity(handBoardConnectSuccessActivity);
  }

  private HandBoardConnectSuccessActivity injectHandBoardConnectSuccessActivity(
      HandBoardConnectSuccessActivity instance) {
    // Puts the presenter into the activity's field through the base MVP injector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getHandBoardConnectSuccessPresenter());
    return instance;
  }

  // Both dependencies are required. A null argument to a setter fails with NullPointerException,
  // and a missing one fails in build with IllegalStateException.
  public static final class Builder {
    private HandBoardConnectSuccessActivityModule handBoardConnectSuccessActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder handBoardConnectSuccessActivityModule(HandBoardConnectSuccessActivityModule handBoardConnectSuccessActivityModule) {
      this.handBoardConnectSuccessActivityModule = Preconditions.checkNotNull(handBoardConnectSuccessActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HandBoardConnectSuccessActivityComponent build() {
      Preconditions.checkBuilderRequirement(handBoardConnectSuccessActivityModule, HandBoardConnectSuccessActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHandBoardConnectSuccessActivityComponent(handBoardConnectSuccessActivityModule, appComponent);
    }
  }

  // Re-reads the client from the app component on every get and rejects null, since this provider
  // is not memoized.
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

  // Same pattern as the client provider: it asks the app component for the builder each time and
  // rejects null.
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
}
