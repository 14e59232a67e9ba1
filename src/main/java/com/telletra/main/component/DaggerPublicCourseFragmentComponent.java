/*
 * Wires PublicCourseFragment to a PublicCoursePreseneter. The Builder requires a
 * PublicCourseFragmentModule and an AppComponent; initialize chains AppComponent's
 * Retrofit.Builder and OkHttpClient into the module's Retrofit factory and that into its HttpApi
 * factory, wrapping both in DoubleCheck so each is made once per component on first use. inject
 * then gives the fragment a new presenter holding the shared HttpApi and the app context. Two
 * components built from separate builders do not share a Retrofit or HttpApi.
 */
package com.telletra.main.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.main.module.PublicCourseFragmentModule;
import com.telletra.main.module.PublicCourseFragmentModule_ProvidePublicCourseApiFactory;
import com.telletra.main.module.PublicCourseFragmentModule_ProvidePublicCourseRetrofitFactory;
import com.telletra.main.presenter.PublicCoursePreseneter;
import com.telletra.main.tab.PublicCourseFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPublicCourseFragmentComponent implements PublicCourseFragmentComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> providePublicCourseRetrofitProvider;

  /**
   * Holds the memoised HttpApi; every presenter this component creates receives this same object.
   */
  private Provider<HttpApi> providePublicCourseApiProvider;

  private final AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build, after both inputs are checked.
   */
  private DaggerPublicCourseFragmentComponent(PublicCourseFragmentModule publicCourseFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Runs after the AppComponent field is set; the providers made here keep their own reference
    // to appComponentParam.
    initialize(publicCourseFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PublicCoursePreseneter getPublicCoursePreseneter() {
    // Example: three inject calls give three presenters, but the module's API and Retrofit methods
    // run only on the first call, because both providers are memoised.
    return new PublicCoursePreseneter(providePublicCourseApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PublicCourseFragmentModule publicCourseFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Captures the two plain providers built just above; if those lines came later, null would be
    // captured and the first get would fail.
    this.providePublicCourseRetrofitProvider = DoubleCheck.provider(PublicCourseFragmentModule_ProvidePublicCourseRetrofitFactory.create(publicCourseFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.providePublicCourseApiProvider = DoubleCheck.provider(PublicCourseFragmentModule_ProvidePublicCourseApiFactory.create(publicCourseFragmentModuleParam, providePublicCourseRetrofitProvider));
  }

  @Override
  public void inject(PublicCourseFragment fragment) {
    injectPublicCourseFragment(fragment);
  }

  private PublicCourseFragment injectPublicCourseFragment(PublicCourseFragment instance) {
    // Each call replaces the fragment's mPresenter with a new presenter, even if one was injected
    // before.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getPublicCoursePreseneter());
    return instance;
  }

  public static final class Builder {
    private PublicCourseFragmentModule publicCourseFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder publicCourseFragmentModule(
        PublicCourseFragmentModule publicCourseFragmentModule) {
      this.publicCourseFragmentModule = Preconditions.checkNotNull(publicCourseFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PublicCourseFragmentComponent build() {
      // A missing module or AppComponent gives IllegalStateException naming that class; setting a
      // value twice just keeps the last one.
      Preconditions.checkBuilderRequirement(publicCourseFragmentModule, PublicCourseFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPublicCourseFragmentComponent(publicCourseFragmentModule, appComponent);
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // The null check stops a missing builder from reaching the module's Retrofit factory.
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
      // Same rule for the client: a null from appComponent throws NullPointerException instead of
      // being passed on.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
