/*
 * Builds the dependencies for one VideoFragment and gives it a VideoPresenter. The Builder
 * collects a VideoFragmentModule and an AppComponent. initialize links adapters over the
 * AppComponent's Retrofit.Builder and OkHttpClient to the module's Retrofit factory, then to its
 * API factory, which gives an HttpApi. Each inject call builds a presenter from that HttpApi and
 * the AppComponent's context and passes it to BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPFragment_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.fragment.VideoFragment;
import com.telletra.schedule.module.VideoFragmentModule;
import com.telletra.schedule.module.VideoFragmentModule_ProvideVideoApiFactory;
import com.telletra.schedule.module.VideoFragmentModule_ProvideVideoRetrofitFactory;
import com.telletra.schedule.presenter.VideoPresenter;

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
public final class DaggerVideoFragmentComponent implements VideoFragmentComponent {
  // Held for the whole component lifetime, since every presenter needs its context.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  // Memoized by DoubleCheck, so the Retrofit factory's result is reused after the first get.
  private Provider<Retrofit> provideVideoRetrofitProvider;

  // Built on the first injection and shared by every presenter this component creates afterwards.
  private Provider<HttpApi> provideVideoApiProvider;

  private DaggerVideoFragmentComponent(VideoFragmentModule videoFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(videoFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private VideoPresenter getVideoPresenter() {
    // Each call makes a new presenter over the same HttpApi; a null context throws
    // NullPointerException.
    return new VideoPresenter(provideVideoApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoFragmentModule videoFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideVideoRetrofitProvider = DoubleCheck.provider(VideoFragmentModule_ProvideVideoRetrofitFactory.create(videoFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Placed after the Retrofit line because the API factory keeps the provider reference it is
    // given; swapping the lines would pass null.
    this.provideVideoApiProvider = DoubleCheck.provider(VideoFragmentModule_ProvideVideoApiFactory.create(videoFragmentModuleParam, provideVideoRetrofitProvider));
  }

  @Override
  public void inject(VideoFragment fragment) {
    injectVideoFragment(fragment);
  }

  private VideoFragment injectVideoFragment(VideoFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getVideoPresenter());
    return instance;
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Throws NullPointerException with the shown message if the AppComponent returns a null
      // builder.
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

  // Setters reject null right away, and the last call to each setter wins.
  public static final class Builder {
    private VideoFragmentModule videoFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder videoFragmentModule(VideoFragmentModule videoFragmentModule) {
      this.videoFragmentModule = Preconditions.checkNotNull(videoFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VideoFragmentComponent build() {
      // Throws IllegalStateException when an input was never set; for example, build() after only
      // videoFragmentModule(...) fails on AppComponent.
      Preconditions.checkBuilderRequirement(videoFragmentModule, VideoFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoFragmentComponent(videoFragmentModule, appComponent);
    }
  }
}
