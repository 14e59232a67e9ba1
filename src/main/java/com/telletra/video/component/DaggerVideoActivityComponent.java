/*
 * Dagger component that injects a VideoPresenter into VideoActivity. The Builder requires both a
 * VideoActivityModule and an AppComponent, and build passes them to the constructor, whose
 * initialize wires the providers. Two adapters read the Retrofit builder and OkHttpClient from
 * AppComponent. The module's factories turn these into a Retrofit and then an HttpApi, each
 * wrapped in DoubleCheck so that one instance is kept per component. inject creates a new
 * presenter from that HttpApi plus AppComponent's context and stores it through
 * BaseMVPActivity_MembersInjector.
 */
package com.telletra.video.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.video.activity.VideoActivity;
import com.telletra.video.module.VideoActivityModule;
import com.telletra.video.module.VideoActivityModule_ProvideVideoApiFactory;
import com.telletra.video.module.VideoActivityModule_ProvideVideoRetrofitFactory;
import com.telletra.video.presenter.VideoPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerVideoActivityComponent implements VideoActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideVideoRetrofitProvider;

  private Provider<HttpApi> provideVideoApiProvider;

  private final AppComponent appComponent;

  private DaggerVideoActivityComponent(VideoActivityModule videoActivityModuleParam, AppComponent appComponentParam) {

    // Kept so that getVideoPresenter can read the context on each injection.
    this.appComponent = appComponentParam;
    initialize(videoActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every injection gets a fresh presenter, though the HttpApi inside is shared per
   * component; a null context from AppComponent throws NullPointerException with the given
   * message.
   */
  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(provideVideoApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: each provider is built from the ones assigned before it, so the AppComponent
   * adapters must exist before the Retrofit factory, and Retrofit before the HttpApi factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final VideoActivityModule videoActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // DoubleCheck memoizes the factory, so the Retrofit is built on the first get and then reused
    // by this component.
    this.provideVideoRetrofitProvider = DoubleCheck.provider(VideoActivityModule_ProvideVideoRetrofitFactory.create(videoActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideVideoApiProvider = DoubleCheck.provider(VideoActivityModule_ProvideVideoApiFactory.create(videoActivityModuleParam, provideVideoRetrofitProvider));
  }

  @Override
  public void inject(VideoActivity videoActivity) {
    injectVideoActivity(videoActivity);
  }

  private VideoActivity injectVideoActivity(VideoActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getVideoPresenter());
    return instance;
  }

  public static final class Builder {
    private VideoActivityModule videoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder videoActivityModule(VideoActivityModule videoActivityModule) {
      this.videoActivityModule = Preconditions.checkNotNull(videoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VideoActivityComponent build() {
      // Throws IllegalStateException if either setter was never called; the setters already reject
      // null arguments.
      Preconditions.checkBuilderRequirement(videoActivityModule, VideoActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoActivityComponent(videoActivityModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.getRetrofitBuilder to a Provider; each get calls through again with no
   * caching here, and a null result throws.
   */
  private static class com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getOkHttpClient.
   */
  private static class com_telletra_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
