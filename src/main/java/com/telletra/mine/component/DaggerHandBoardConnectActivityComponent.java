/*
 * Builds the object graph for the hand board connect screen. The Builder collects the module and
 * the app-wide component, and initialize chains providers from the app's Retrofit.Builder and
 * OkHttpClient to a Retrofit and then to an HttpApi. inject hands the activity a new presenter
 * each time it is called. The Retrofit and HttpApi are memoized with DoubleCheck, so one component
 * instance builds each at most once, on the first inject, and reuses them after that.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.HandBoardConnectActivity;
import com.telletra.mine.module.HandBoardConnectActivityModule;
import com.telletra.mine.module.HandBoardConnectActivityModule_ProvideHandBoardConnectApiFactory;
import com.telletra.mine.module.HandBoardConnectActivityModule_ProvideHandBoardConnectRetrofitFactory;
import com.telletra.mine.presenter.HandBoardConnectPresenter;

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
public final class DaggerHandBoardConnectActivityComponent implements HandBoardConnectActivityComponent {
  // Holds the app-wide component so each new presenter can take the app context; it is set once in
  // the constructor.
  private final AppComponent appComponent;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  // A memoized provider, so the first get builds the Retrofit through the module and every later
  // get returns that same instance.
  private Provider<Retrofit> provideHandBoardConnectRetrofitProvider;

  private Provider<HttpApi> provideHandBoardConnectApiProvider;

  private DaggerHandBoardConnectActivityComponent(HandBoardConnectActivityModule handBoardConnectActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Every provider field stays null until initialize runs, so it must run here, before inject
    // can call any get.
    initialize(handBoardConnectActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HandBoardConnectPresenter getHandBoardConnectPresenter() {
    // The HttpApi comes from the memoized provider. If the app component returns a null context,
    // this throws NullPointerException with the message shown instead of passing null to the
    // presenter.
    return new HandBoardConnectPresenter(provideHandBoardConnectApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HandBoardConnectActivityModule handBoardConnectActivityModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here. The factories keep the provider references they are given, so the
    // builder and client providers must be assigned before the Retrofit factory is created, and
    // the Retrofit provider before the API factory. The two app-level providers are not memoized.
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideHandBoardConnectRetrofitProvider = DoubleCheck.provider(HandBoardConnectActivityModule_ProvideHandBoardConnectRetrofitFactory.create(handBoardConnectActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideHandBoardConnectApiProvider = DoubleCheck.provider(HandBoardConnectActivityModule_ProvideHandBoardConnectApiFactory.create(handBoardConnectActivityModuleParam, provideHandBoardConnectRetrofitProvider));
  }

  @Override
  public void inject(HandBoardConnectActivity handBoardConnectActivity) {
    injectHandBoardConnectActivity(handBoardConnectActivity);
  }

  private HandBoardConnectActivity injectHandBoardConnectActivity(
      HandBoardConnectActivity instance) {
    // Sets the activity's presenter field through the base MVP activity's injector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getHandBoardConnectPresenter());
    return instance;
  }

  // Each setter rejects null at once with NullPointerException. build throws IllegalStateException
  // if either value was never set.
  public static final class Builder {
    private HandBoardConnectActivityModule handBoardConnectActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder handBoardConnectActivityModule(HandBoardConnectActivityModule handBoardConnectActivityModule) {
      this.handBoardConnectActivityModule = Preconditions.checkNotNull(handBoardConnectActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HandBoardConnectActivityComponent build() {
      Preconditions.checkBuilderRequirement(handBoardConnectActivityModule, HandBoardConnectActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHandBoardConnectActivityComponent(handBoardConnectActivityModule, appComponent);
    }
  }

  // Adapts the app component's getter to a Provider. Each get asks the app component again and
  // rejects a null result.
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
