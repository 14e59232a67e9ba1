/*
 * Constructs the dependencies for EquipmentOrderActivity. The builder accepts the module and the
 * app component, and initialize links the app's Retrofit.Builder and OkHttpClient, through the
 * module, to a Retrofit and an HttpApi. Both are cached, so one component instance creates each of
 * them at most once. Every inject call builds a new EquipmentOrderPreseneter from that HttpApi and
 * the app context and assigns it to the activity's presenter member.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.EquipmentOrderActivity;
import com.telletra.mine.module.EquipmentOrderActivityModule;
import com.telletra.mine.module.EquipmentOrderActivityModule_ProvideEquipmentOrderApiFactory;
import com.telletra.mine.module.EquipmentOrderActivityModule_ProvideEquipmentOrderRetrofitFactory;
import com.telletra.mine.presenter.EquipmentOrderPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEquipmentOrderActivityComponent implements EquipmentOrderActivityComponent {
  /**
   * Needed after setup because presenters are built lazily at injection time and take the context
   * from it.
   */
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideEquipmentOrderRetrofitProvider;

  private Provider<HttpApi> provideEquipmentOrderApiProvider;

  private DaggerEquipmentOrderActivityComponent(EquipmentOrderActivityModule equipmentOrderActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(equipmentOrderActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: two injections produce two presenters, though both receive the same HttpApi; a
   * null context throws NullPointerException.
   */
  private EquipmentOrderPreseneter getEquipmentOrderPreseneter() {
    return new EquipmentOrderPreseneter(provideEquipmentOrderApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final EquipmentOrderActivityModule equipmentOrderActivityModuleParam,
      final AppComponent appComponentParam) {
    // The Retrofit factory created two lines down captures these providers, so they must already
    // be assigned.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Cached through DoubleCheck, so the module's Retrofit method is invoked at most once per
    // component instance.
    this.provideEquipmentOrderRetrofitProvider = DoubleCheck.provider(EquipmentOrderActivityModule_ProvideEquipmentOrderRetrofitFactory.create(equipmentOrderActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Takes the Retrofit provider as input and therefore has to be created after it; the resulting
    // HttpApi is cached as well.
    this.provideEquipmentOrderApiProvider = DoubleCheck.provider(EquipmentOrderActivityModule_ProvideEquipmentOrderApiFactory.create(equipmentOrderActivityModuleParam, provideEquipmentOrderRetrofitProvider));
  }

  @Override
  public void inject(EquipmentOrderActivity equipmentOrderActivity) {
    injectEquipmentOrderActivity(equipmentOrderActivity);
  }

  private EquipmentOrderActivity injectEquipmentOrderActivity(EquipmentOrderActivity instance) {
    // Delivers the new presenter to the activity via the base class's mPresenter injector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getEquipmentOrderPreseneter());
    return instance;
  }

  /**
   * A thin pass-through: each get() calls the app component again and rejects a null client.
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
   * Equivalent pass-through for Retrofit.Builder, also rejecting null.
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
   * Setters reject null on the spot; build() checks that both the module and the app component
   * were set and throws IllegalStateException if not.
   */
  public static final class Builder {
    private EquipmentOrderActivityModule equipmentOrderActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder equipmentOrderActivityModule(EquipmentOrderActivityModule equipmentOrderActivityModule) {
      this.equipmentOrderActivityModule = Preconditions.checkNotNull(equipmentOrderActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EquipmentOrderActivityComponent build() {
      Preconditions.checkBuilderRequirement(equipmentOrderActivityModule, EquipmentOrderActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEquipmentOrderActivityComponent(equipmentOrderActivityModule, appComponent);
    }
  }
}
