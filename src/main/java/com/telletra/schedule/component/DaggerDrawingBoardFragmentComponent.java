/*
 * Builds the dependencies for one DrawingBoardFragment and gives it a DrawingBoardPresenter. The
 * Builder collects a DrawingBoardFragmentModule and an AppComponent. initialize then chains
 * providers: two adapters read the Retrofit.Builder and OkHttpClient from the AppComponent, the
 * module's Retrofit factory takes both, and the module's API factory turns that Retrofit into an
 * HttpApi. Each inject call builds a presenter from the shared HttpApi and the AppComponent's
 * context, then passes it to BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.fragment.DrawingBoardFragment;
import com.telletra.schedule.module.DrawingBoardFragmentModule;
import com.telletra.schedule.module.DrawingBoardFragmentModule_ProvideDrawingBoardApiFactory;
import com.telletra.schedule.module.DrawingBoardFragmentModule_ProvideDrawingBoardRetrofitFactory;
import com.telletra.schedule.presenter.DrawingBoardPresenter;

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
public final class DaggerDrawingBoardFragmentComponent implements DrawingBoardFragmentComponent {
  // Kept after construction because getDrawingBoardPresenter reads the context from it on every
  // injection.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  // Wrapped in DoubleCheck, so the Retrofit factory's result is kept and reused for the life of
  // this component instance.
  private Provider<Retrofit> provideDrawingBoardRetrofitProvider;

  // Also wrapped in DoubleCheck, so presenters from one component share one HttpApi. It is first
  // created on the first injection, not at construction.
  private Provider<HttpApi> provideDrawingBoardApiProvider;

  private DaggerDrawingBoardFragmentComponent(DrawingBoardFragmentModule drawingBoardFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(drawingBoardFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // The presenter is not cached: two inject calls give two presenters that share one HttpApi. A
  // null context from the AppComponent throws NullPointerException with the given message.
  private DrawingBoardPresenter getDrawingBoardPresenter() {
    return new DrawingBoardPresenter(provideDrawingBoardApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DrawingBoardFragmentModule drawingBoardFragmentModuleParam,
      final AppComponent appComponentParam) {
    // These adapters hold no value of their own; they ask the AppComponent on each get.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideDrawingBoardRetrofitProvider = DoubleCheck.provider(DrawingBoardFragmentModule_ProvideDrawingBoardRetrofitFactory.create(drawingBoardFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Must follow the Retrofit assignment, because the API factory captures
    // provideDrawingBoardRetrofitProvider as it stands at this point; swapping the two lines would
    // hand it null.
    this.provideDrawingBoardApiProvider = DoubleCheck.provider(DrawingBoardFragmentModule_ProvideDrawingBoardApiFactory.create(drawingBoardFragmentModuleParam, provideDrawingBoardRetrofitProvider));
  }

  @Override
  public void inject(DrawingBoardFragment fragment) {
    injectDrawingBoardFragment(fragment);
  }

  private DrawingBoardFragment injectDrawingBoardFragment(DrawingBoardFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getDrawingBoardPresenter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from getRetrofitBuilder surfaces here as a NullPointerException when first
      // requested.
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

  // Each setter rejects null at once, and calling a setter twice keeps the last value.
  public static final class Builder {
    private DrawingBoardFragmentModule drawingBoardFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder drawingBoardFragmentModule(DrawingBoardFragmentModule drawingBoardFragmentModule
        ) {
      this.drawingBoardFragmentModule = Preconditions.checkNotNull(drawingBoardFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DrawingBoardFragmentComponent build() {
      // Throws IllegalStateException if a setter was never called; for example, build() with only
      // appComponent set fails on DrawingBoardFragmentModule.
      Preconditions.checkBuilderRequirement(drawingBoardFragmentModule, DrawingBoardFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDrawingBoardFragmentComponent(drawingBoardFragmentModule, appComponent);
    }
  }
}
