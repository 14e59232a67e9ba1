/*
 * Provides ModifyPasswordActivity with a presenter backed by an HttpApi. The Builder collects a
 * ModifyPasswordActivityModule and an AppComponent, then the constructor links providers in
 * dependency order: builder and client from AppComponent, then Retrofit, then HttpApi. Retrofit
 * and HttpApi are each cached per component. inject builds a new ModifyPasswordPreseneter from
 * that HttpApi plus the app Context and stores it in the activity.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.ModifyPasswordActivity;
import com.telletra.mine.module.ModifyPasswordActivityModule;
import com.telletra.mine.module.ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory;
import com.telletra.mine.module.ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory;
import com.telletra.mine.presenter.ModifyPasswordPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerModifyPasswordActivityComponent implements ModifyPasswordActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * The DoubleCheck wrapper means the module's Retrofit factory, and with it the Retrofit.Builder
   * and OkHttpClient lookups, runs only until one call succeeds.
   */
  private Provider<Retrofit> provideModifyPasswordRetrofitProvider;

  /**
   * Cached, so one component hands the same HttpApi to every presenter it builds.
   */
  private Provider<HttpApi> provideModifyPasswordApiProvider;

  /**
   * Retained for the Context lookup made on every presenter build.
   */
  private final AppComponent appComponent;

  /**
   * Reached only through build(), after both arguments have been checked.
   */
  private DaggerModifyPasswordActivityComponent(ModifyPasswordActivityModule modifyPasswordActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(modifyPasswordActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No caching: each call returns a new presenter. With one component injected into two
   * activities, the activities get separate presenters but the same HttpApi. Throws
   * NullPointerException if AppComponent returns a null Context.
   */
  private ModifyPasswordPreseneter getModifyPasswordPreseneter() {
    return new ModifyPasswordPreseneter(provideModifyPasswordApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each factory's create receives providers assigned on earlier lines, so this sequence cannot be
   * reordered. Wrapping in DoubleCheck postpones all real work until a presenter is first
   * requested.
   */
  private void initialize(final ModifyPasswordActivityModule modifyPasswordActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideModifyPasswordRetrofitProvider = DoubleCheck.provider(ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory.create(modifyPasswordActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideModifyPasswordApiProvider = DoubleCheck.provider(ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory.create(modifyPasswordActivityModuleParam, provideModifyPasswordRetrofitProvider));
  }

  /**
   * Repeating this on the same activity swaps in a newly built presenter; the old one is not
   * reused.
   */
  @Override
  public void inject(ModifyPasswordActivity modifyPasswordActivity) {
    injectModifyPasswordActivity(modifyPasswordActivity);
  }

  private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getModifyPasswordPreseneter());
    return instance;
  }

  /**
   * Null arguments fail fast with NullPointerException in the setters rather than later at build
   * time.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ModifyPasswordActivityModule modifyPasswordActivityModule;

    private Builder() {
    }

    public Builder modifyPasswordActivityModule(ModifyPasswordActivityModule modifyPasswordActivityModule) {
      this.modifyPasswordActivityModule = Preconditions.checkNotNull(modifyPasswordActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first unset requirement, with the module checked
     * before the AppComponent.
     */
    public ModifyPasswordActivityComponent build() {
      Preconditions.checkBuilderRequirement(modifyPasswordActivityModule, ModifyPasswordActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerModifyPasswordActivityComponent(modifyPasswordActivityModule, appComponent);
    }
  }

  /**
   * Wraps AppComponent.getRetrofitBuilder in a Provider so it is called lazily, and converts a
   * null return into NullPointerException.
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
   * Gives the Retrofit factory lazy access to AppComponent.getOkHttpClient and rejects a null
   * client.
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
