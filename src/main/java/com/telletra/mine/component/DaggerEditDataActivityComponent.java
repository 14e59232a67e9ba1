/*
 * Provides dependencies for EditDataActivity. The builder gathers the module and the app
 * component. initialize connects the app's Retrofit.Builder and OkHttpClient through two module
 * factories, producing a Retrofit and an HttpApi that are each cached for this component. inject
 * then creates an EditDataPreseneter from that HttpApi and the app context and puts it into the
 * activity, so presenters differ per injection while the network objects are shared.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.EditDataActivity;
import com.telletra.mine.module.EditDataActivityModule;
import com.telletra.mine.module.EditDataActivityModule_ProvideEditDataApiFactory;
import com.telletra.mine.module.EditDataActivityModule_ProvideEditDataRetrofitFactory;
import com.telletra.mine.presenter.EditDataPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEditDataActivityComponent implements EditDataActivityComponent {
  /**
   * Kept so that presenter creation can read the app context each time an activity is injected.
   */
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideEditDataRetrofitProvider;

  private Provider<HttpApi> provideEditDataApiProvider;

  private DaggerEditDataActivityComponent(EditDataActivityModule editDataActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(editDataActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter per call, sharing the cached HttpApi; a null context from the app component
   * raises NullPointerException.
   */
  private EditDataPreseneter getEditDataPreseneter() {
    return new EditDataPreseneter(provideEditDataApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final EditDataActivityModule editDataActivityModuleParam,
      final AppComponent appComponentParam) {
    // These come first because the Retrofit factory below captures both providers when it is
    // created.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Cached by DoubleCheck, so the module builds at most one Retrofit for this component.
    this.provideEditDataRetrofitProvider = DoubleCheck.provider(EditDataActivityModule_ProvideEditDataRetrofitFactory.create(editDataActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Uses the Retrofit provider just assigned, so it must follow that line; the HttpApi it yields
    // is cached as well.
    this.provideEditDataApiProvider = DoubleCheck.provider(EditDataActivityModule_ProvideEditDataApiFactory.create(editDataActivityModuleParam, provideEditDataRetrofitProvider));
  }

  @Override
  public void inject(EditDataActivity editDataActivity) {
    injectEditDataActivity(editDataActivity);
  }

  private EditDataActivity injectEditDataActivity(EditDataActivity instance) {
    // Hands the freshly built presenter to the activity through the base class's mPresenter
    // injector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getEditDataPreseneter());
    return instance;
  }

  /**
   * Delegates to the app component on each get(), storing nothing and rejecting a null client.
   */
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

  /**
   * The same delegation for Retrofit.Builder, including the null check.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null right away; build() raises IllegalStateException naming whichever required
   * input is still unset.
   */
  public static final class Builder {
    private EditDataActivityModule editDataActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder editDataActivityModule(EditDataActivityModule editDataActivityModule) {
      this.editDataActivityModule = Preconditions.checkNotNull(editDataActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditDataActivityComponent build() {
      Preconditions.checkBuilderRequirement(editDataActivityModule, EditDataActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditDataActivityComponent(editDataActivityModule, appComponent);
    }
  }
}
