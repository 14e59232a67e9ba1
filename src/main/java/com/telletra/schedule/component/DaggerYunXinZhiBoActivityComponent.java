/*
 * Builds and wires the objects that YunXinZhiBoActivity needs. The Builder collects the activity
 * module and the AppComponent, the constructor turns them into a chain of providers, and inject
 * hands the activity a YunXinZhiBoPresenter. The Retrofit.Builder and OkHttpClient are pulled from
 * the AppComponent through two small adapter providers, which feed the module's Retrofit factory,
 * whose result in turn feeds the HttpApi factory. The Retrofit and HttpApi providers are memoized
 * per component instance, while a new presenter is constructed on every inject call.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.activity.YunXinZhiBoActivity;
import com.telletra.schedule.module.YunXinZhiBoActivityModule;
import com.telletra.schedule.module.YunXinZhiBoActivityModule_ProvideYunXinZhiBoApiFactory;
import com.telletra.schedule.module.YunXinZhiBoActivityModule_ProvideYunXinZhiBoRetrofitFactory;
import com.telletra.schedule.presenter.YunXinZhiBoPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerYunXinZhiBoActivityComponent implements YunXinZhiBoActivityComponent {
  // Kept so each presenter can read the application context from it when it is created; the two
  // adapter providers hold their own reference to the same object.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  // Memoized through DoubleCheck: the first get() builds the Retrofit from the module, and later
  // calls return that same instance.
  private Provider<Retrofit> provideYunXinZhiBoRetrofitProvider;

  private Provider<HttpApi> provideYunXinZhiBoApiProvider;

  private DaggerYunXinZhiBoActivityComponent(YunXinZhiBoActivityModule yunXinZhiBoActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(yunXinZhiBoActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private YunXinZhiBoPresenter getYunXinZhiBoPresenter() {
    // A fresh presenter per call that shares the single HttpApi; a null context from the
    // AppComponent fails here with a NullPointerException instead of reaching the presenter.
    return new YunXinZhiBoPresenter(provideYunXinZhiBoApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final YunXinZhiBoActivityModule yunXinZhiBoActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new AppComponentGetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new AppComponentGetOkHttpClientProvider(appComponentParam);
    // Order matters: the Retrofit provider must be assigned before the HttpApi factory is created
    // from it, otherwise that factory would capture null.
    this.provideYunXinZhiBoRetrofitProvider = DoubleCheck.provider(YunXinZhiBoActivityModule_ProvideYunXinZhiBoRetrofitFactory.create(yunXinZhiBoActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideYunXinZhiBoApiProvider = DoubleCheck.provider(YunXinZhiBoActivityModule_ProvideYunXinZhiBoApiFactory.create(yunXinZhiBoActivityModuleParam, provideYunXinZhiBoRetrofitProvider));
  }

  @Override
  public void inject(YunXinZhiBoActivity activity) {
    injectYunXinZhiBoActivity(activity);
  }

  private YunXinZhiBoActivity injectYunXinZhiBoActivity(YunXinZhiBoActivity instance) {
    // Writes the presenter field declared on BaseMVPActivity, so the activity only needs to call
    // inject once before using it.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getYunXinZhiBoPresenter());
    return instance;
  }

  public static final class Builder {
    private YunXinZhiBoActivityModule yunXinZhiBoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder yunXinZhiBoActivityModule(YunXinZhiBoActivityModule yunXinZhiBoActivityModule) {
      this.yunXinZhiBoActivityModule = Preconditions.checkNotNull(yunXinZhiBoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public YunXinZhiBoActivityComponent build() {
      // build throws IllegalStateException if either setter was never called, while the setters
      // themselves reject a null argument right away.
      Preconditions.checkBuilderRequirement(yunXinZhiBoActivityModule, YunXinZhiBoActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerYunXinZhiBoActivityComponent(yunXinZhiBoActivityModule, appComponent);
    }
  }

  // Adapts the AppComponent getter to a Provider; the getter is called again on every get(), and a
  // null result throws.
  private static class AppComponentGetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentGetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGetOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentGetOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
