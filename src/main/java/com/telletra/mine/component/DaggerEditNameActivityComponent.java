/*
 * Supplies the dependencies for EditNameActivity. The builder takes the module and the app
 * component. initialize feeds the app's Retrofit.Builder and OkHttpClient into the module's
 * Retrofit factory, then feeds that into the HttpApi factory, caching both results. On inject, the
 * activity receives a new EditNamePreseneter built from that shared HttpApi and the app context,
 * so only the presenter is recreated on each injection.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.EditNameActivity;
import com.telletra.mine.module.EditNameActivityModule;
import com.telletra.mine.module.EditNameActivityModule_ProvideEditNameApiFactory;
import com.telletra.mine.module.EditNameActivityModule_ProvideEditNameRetrofitFactory;
import com.telletra.mine.presenter.EditNamePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEditNameActivityComponent implements EditNameActivityComponent {
  /**
   * Held so each presenter can pull the app context when it is constructed.
   */
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideEditNameRetrofitProvider;

  private Provider<HttpApi> provideEditNameApiProvider;

  private DaggerEditNameActivityComponent(EditNameActivityModule editNameActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(editNameActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a separate presenter each time around the one cached HttpApi; a null context fails with
   * NullPointerException.
   */
  private EditNamePreseneter getEditNamePreseneter() {
    return new EditNamePreseneter(provideEditNameApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final EditNameActivityModule editNameActivityModuleParam,
      final AppComponent appComponentParam) {
    // Assigned before the Retrofit factory is made, since that factory keeps references to these
    // two providers.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // DoubleCheck makes the first Retrofit the only one this component hands out.
    this.provideEditNameRetrofitProvider = DoubleCheck.provider(EditNameActivityModule_ProvideEditNameRetrofitFactory.create(editNameActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Must follow the Retrofit line because it takes that provider; its HttpApi is also cached.
    this.provideEditNameApiProvider = DoubleCheck.provider(EditNameActivityModule_ProvideEditNameApiFactory.create(editNameActivityModuleParam, provideEditNameRetrofitProvider));
  }

  @Override
  public void inject(EditNameActivity editNameActivity) {
    injectEditNameActivity(editNameActivity);
  }

  private EditNameActivity injectEditNameActivity(EditNameActivity instance) {
    // Injects the new presenter through the base class's mPresenter injector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getEditNamePreseneter());
    return instance;
  }

  /**
   * Each get() goes back to the app component, with nothing cached and null rejected.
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
   * Same delegation for Retrofit.Builder, with a null check on every call.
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
   * A null passed to either setter is rejected at once; build() needs both and throws
   * IllegalStateException otherwise.
   */
  public static final class Builder {
    private EditNameActivityModule editNameActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder editNameActivityModule(EditNameActivityModule editNameActivityModule) {
      this.editNameActivityModule = Preconditions.checkNotNull(editNameActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditNameActivityComponent build() {
      Preconditions.checkBuilderRequirement(editNameActivityModule, EditNameActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditNameActivityComponent(editNameActivityModule, appComponent);
    }
  }
}
