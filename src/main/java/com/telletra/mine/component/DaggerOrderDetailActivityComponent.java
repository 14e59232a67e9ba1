/*
 * Creates the presenter for OrderDetailActivity. Builder requires an OrderDetailActivityModule and
 * an AppComponent. The constructor connects AppComponent's Retrofit.Builder and OkHttpClient to
 * the module's Retrofit factory, whose cached output feeds a cached HttpApi. Each inject call
 * builds a new OrderDetailPreseneter from that HttpApi and the app Context and stores it in the
 * activity.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.OrderDetailActivity;
import com.telletra.mine.module.OrderDetailActivityModule;
import com.telletra.mine.module.OrderDetailActivityModule_ProvideOrderDetailApiFactory;
import com.telletra.mine.module.OrderDetailActivityModule_ProvideOrderDetailRetrofitFactory;
import com.telletra.mine.presenter.OrderDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerOrderDetailActivityComponent implements OrderDetailActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck keeps the first successful Retrofit, so its inputs from AppComponent are requested
   * only on that first creation.
   */
  private Provider<Retrofit> provideOrderDetailRetrofitProvider;

  /**
   * Shared across all presenters of one component because DoubleCheck caches it.
   */
  private Provider<HttpApi> provideOrderDetailApiProvider;

  /**
   * Needed at presenter-build time to obtain the Context.
   */
  private final AppComponent appComponent;

  /**
   * Private so that only build() creates instances, after its null checks.
   */
  private DaggerOrderDetailActivityComponent(OrderDetailActivityModule orderDetailActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(orderDetailActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter each time. For example, injecting two activities through one component
   * gives each its own presenter, both holding the same HttpApi. A null Context causes
   * NullPointerException.
   */
  private OrderDetailPreseneter getOrderDetailPreseneter() {
    return new OrderDetailPreseneter(provideOrderDetailApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order of assignments follows the dependencies: Retrofit needs the builder and client
   * providers, and HttpApi needs Retrofit. Creation is deferred until first use.
   */
  private void initialize(final OrderDetailActivityModule orderDetailActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_telletra_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_telletra_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideOrderDetailRetrofitProvider = DoubleCheck.provider(OrderDetailActivityModule_ProvideOrderDetailRetrofitFactory.create(orderDetailActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideOrderDetailApiProvider = DoubleCheck.provider(OrderDetailActivityModule_ProvideOrderDetailApiFactory.create(orderDetailActivityModuleParam, provideOrderDetailRetrofitProvider));
  }

  /**
   * A second call on the same activity replaces its presenter with a freshly built one.
   */
  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPreseneter());
    return instance;
  }

  /**
   * Null is rejected at once by each setter with NullPointerException, and each setter returns the
   * Builder for chaining.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private OrderDetailActivityModule orderDetailActivityModule;

    private Builder() {
    }

    public Builder orderDetailActivityModule(OrderDetailActivityModule orderDetailActivityModule) {
      this.orderDetailActivityModule = Preconditions.checkNotNull(orderDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for a missing module or AppComponent, checking the module
     * first.
     */
    public OrderDetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(orderDetailActivityModule, OrderDetailActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailActivityComponent(orderDetailActivityModule, appComponent);
    }
  }

  /**
   * Makes AppComponent.getRetrofitBuilder available as a lazy Provider and rejects null with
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
   * Makes AppComponent.getOkHttpClient available lazily and rejects a null client with
   * NullPointerException.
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
