/*
 * Builds the dependencies for one PptShowActivity and gives it a PptShowPresenter. The Builder
 * gathers a PptShowActivityModule and an AppComponent. initialize chains adapters over the
 * AppComponent's Retrofit.Builder and OkHttpClient into the module's Retrofit factory, and that
 * into its API factory, which yields an HttpApi. Each inject call builds a presenter from the
 * HttpApi and the AppComponent's context and passes it to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.activity.PptShowActivity;
import com.telletra.schedule.module.PptShowActivityModule;
import com.telletra.schedule.module.PptShowActivityModule_ProvidePptShowApiFactory;
import com.telletra.schedule.module.PptShowActivityModule_ProvidePptShowRetrofitFactory;
import com.telletra.schedule.presenter.PptShowPresenter;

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
public final class DaggerPptShowActivityComponent implements PptShowActivityComponent {
  // Retained because getPptShowPresenter calls getContext on it on every injection.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  // The DoubleCheck wrapper keeps one Retrofit per component instance after the first successful
  // get.
  private Provider<Retrofit> providePptShowRetrofitProvider;

  // Lazily created on the first injection, then shared by all later presenters from this
  // component.
  private Provider<HttpApi> providePptShowApiProvider;

  private DaggerPptShowActivityComponent(PptShowActivityModule pptShowActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(pptShowActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private PptShowPresenter getPptShowPresenter() {
    // A new presenter on every call, over the one shared HttpApi. A null context fails with
    // NullPointerException.
    return new PptShowPresenter(providePptShowApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PptShowActivityModule pptShowActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Must come before the API provider line, whose factory captures this field's current value;
    // reversed, it would capture null.
    this.providePptShowRetrofitProvider = DoubleCheck.provider(PptShowActivityModule_ProvidePptShowRetrofitFactory.create(pptShowActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.providePptShowApiProvider = DoubleCheck.provider(PptShowActivityModule_ProvidePptShowApiFactory.create(pptShowActivityModuleParam, providePptShowRetrofitProvider));
  }

  @Override
  public void inject(PptShowActivity activity) {
    injectPptShowActivity(activity);
  }

  private PptShowActivity injectPptShowActivity(PptShowActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getPptShowPresenter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null builder from the AppComponent throws NullPointerException here rather than reaching
      // the factory.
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

  // Setters reject null immediately, and the last value set wins.
  public static final class Builder {
    private PptShowActivityModule pptShowActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder pptShowActivityModule(PptShowActivityModule pptShowActivityModule) {
      this.pptShowActivityModule = Preconditions.checkNotNull(pptShowActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PptShowActivityComponent build() {
      // Throws IllegalStateException for an unset input; for example, build() after only
      // appComponent(...) fails on PptShowActivityModule.
      Preconditions.checkBuilderRequirement(pptShowActivityModule, PptShowActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPptShowActivityComponent(pptShowActivityModule, appComponent);
    }
  }
}
