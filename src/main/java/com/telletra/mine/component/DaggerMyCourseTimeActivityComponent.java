/*
 * Injects MyCourseTimeActivity with its presenter. Builder gathers a MyCourseTimeActivityModule
 * and an AppComponent. initialize chains the AppComponent's Retrofit.Builder and OkHttpClient into
 * a cached Retrofit, and that Retrofit into a cached HttpApi. inject then builds a
 * MyCourseTimePreseneter from that HttpApi and the app Context and assigns it to the activity's
 * presenter field.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.MyCourseTimeActivity;
import com.telletra.mine.module.MyCourseTimeActivityModule;
import com.telletra.mine.module.MyCourseTimeActivityModule_ProvideMyCourseTimeApiFactory;
import com.telletra.mine.module.MyCourseTimeActivityModule_ProvideMyCourseTimeRetrofitFactory;
import com.telletra.mine.presenter.MyCourseTimePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyCourseTimeActivityComponent implements MyCourseTimeActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Cached by DoubleCheck after its first successful creation, so the builder and client providers
   * are read once per component.
   */
  private Provider<Retrofit> provideMyCourseTimeRetrofitProvider;

  /**
   * One instance per component, shared by every presenter created here.
   */
  private Provider<HttpApi> provideMyCourseTimeApiProvider;

  /**
   * Used after setup to fetch the Context whenever a presenter is made.
   */
  private final AppComponent appComponent;

  /**
   * Callers use builder(); build() guarantees neither argument is null.
   */
  private DaggerMyCourseTimeActivityComponent(MyCourseTimeActivityModule myCourseTimeActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myCourseTimeActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new presenter. For example, two inject calls produce two presenters but
   * reuse one cached HttpApi. A null Context triggers NullPointerException with the message shown.
   */
  private MyCourseTimePreseneter getMyCourseTimePreseneter() {
    return new MyCourseTimePreseneter(provideMyCourseTimeApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The fields are set in dependency order because later create calls take earlier providers as
   * arguments. Nothing is instantiated until the first get().
   */
  private void initialize(final MyCourseTimeActivityModule myCourseTimeActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideMyCourseTimeRetrofitProvider = DoubleCheck.provider(MyCourseTimeActivityModule_ProvideMyCourseTimeRetrofitFactory.create(myCourseTimeActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideMyCourseTimeApiProvider = DoubleCheck.provider(MyCourseTimeActivityModule_ProvideMyCourseTimeApiFactory.create(myCourseTimeActivityModuleParam, provideMyCourseTimeRetrofitProvider));
  }

  /**
   * Each call builds and assigns a new presenter, even for an activity injected before.
   */
  @Override
  public void inject(MyCourseTimeActivity myCourseTimeActivity) {
    injectMyCourseTimeActivity(myCourseTimeActivity);
  }

  private MyCourseTimeActivity injectMyCourseTimeActivity(MyCourseTimeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyCourseTimePreseneter());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null and may be called again to overwrite a value before
   * build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private MyCourseTimeActivityModule myCourseTimeActivityModule;

    private Builder() {
    }

    public Builder myCourseTimeActivityModule(MyCourseTimeActivityModule myCourseTimeActivityModule) {
      this.myCourseTimeActivityModule = Preconditions.checkNotNull(myCourseTimeActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Skipping either setter leads to IllegalStateException; when both are missing, the module is
     * reported because it is checked first.
     */
    public MyCourseTimeActivityComponent build() {
      Preconditions.checkBuilderRequirement(myCourseTimeActivityModule, MyCourseTimeActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCourseTimeActivityComponent(myCourseTimeActivityModule, appComponent);
    }
  }

  /**
   * Lazily forwards to AppComponent.getRetrofitBuilder and refuses a null result with
   * NullPointerException.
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
   * Forwards to AppComponent.getOkHttpClient on demand and refuses a null client.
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
