/*
 * Builds the dependencies for one SlidingFragment and gives it a SlidingPresenter. The Builder
 * takes a SlidingFragmentModule and an AppComponent. initialize wires adapters over the
 * AppComponent's Retrofit.Builder and OkHttpClient into the module's Retrofit factory, and from
 * there into its API factory, which produces an HttpApi. Each inject call builds a presenter from
 * that HttpApi and the AppComponent's context and hands it to
 * BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.fragment.SlidingFragment;
import com.telletra.schedule.module.SlidingFragmentModule;
import com.telletra.schedule.module.SlidingFragmentModule_ProvideSlidingApiFactory;
import com.telletra.schedule.module.SlidingFragmentModule_ProvideSlidingRetrofitFactory;
import com.telletra.schedule.presenter.SlidingPresenter;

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
public final class DaggerSlidingFragmentComponent implements SlidingFragmentComponent {
  // Kept because the context is fetched again each time a presenter is built.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  // DoubleCheck keeps the first Retrofit built and returns it on every later get within this
  // component.
  private Provider<Retrofit> provideSlidingRetrofitProvider;

  // One HttpApi per component instance, made on the first injection and shared afterwards.
  private Provider<HttpApi> provideSlidingApiProvider;

  private DaggerSlidingFragmentComponent(SlidingFragmentModule slidingFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(slidingFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private SlidingPresenter getSlidingPresenter() {
    // The presenter is not cached, so each injection gets its own instance over the shared
    // HttpApi. A null context throws NullPointerException.
    return new SlidingPresenter(provideSlidingApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SlidingFragmentModule slidingFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideSlidingRetrofitProvider = DoubleCheck.provider(SlidingFragmentModule_ProvideSlidingRetrofitFactory.create(slidingFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Depends on provideSlidingRetrofitProvider being assigned first, because the factory stores
    // the reference passed here.
    this.provideSlidingApiProvider = DoubleCheck.provider(SlidingFragmentModule_ProvideSlidingApiFactory.create(slidingFragmentModuleParam, provideSlidingRetrofitProvider));
  }

  @Override
  public void inject(SlidingFragment fragment) {
    injectSlidingFragment(fragment);
  }

  private SlidingFragment injectSlidingFragment(SlidingFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getSlidingPresenter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null builder from the AppComponent surfaces here as a NullPointerException carrying the
      // message shown.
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

  // Setters throw NullPointerException on null, and repeated calls overwrite earlier values.
  public static final class Builder {
    private SlidingFragmentModule slidingFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder slidingFragmentModule(SlidingFragmentModule slidingFragmentModule) {
      this.slidingFragmentModule = Preconditions.checkNotNull(slidingFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SlidingFragmentComponent build() {
      // Throws IllegalStateException naming the missing class; for example, build() with no setter
      // called fails on SlidingFragmentModule first.
      Preconditions.checkBuilderRequirement(slidingFragmentModule, SlidingFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSlidingFragmentComponent(slidingFragmentModule, appComponent);
    }
  }
}
