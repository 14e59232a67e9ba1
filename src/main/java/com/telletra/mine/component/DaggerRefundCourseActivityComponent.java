/*
 * Wires the refund course activity's dependencies with Dagger. A Builder collects the module and
 * the app-level component, and the constructor builds the provider chain once. Each inject call
 * then hands the activity a new presenter. The Retrofit builder and OkHttp client come from the
 * app component. The module turns them into a Retrofit and then an HttpApi, and both are memoized
 * per component instance. The Context also comes from the app component and is checked for null on
 * every presenter build.
 */
package com.telletra.mine.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.activity.RefundCourseActivity;
import com.telletra.mine.module.RefundCourseActivityModule;
import com.telletra.mine.module.RefundCourseActivityModule_ProvideRefundCourseApiFactory;
import com.telletra.mine.module.RefundCourseActivityModule_ProvideRefundCourseRetrofitFactory;
import com.telletra.mine.presenter.RefundCoursePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerRefundCourseActivityComponent implements RefundCourseActivityComponent {
  /**
   * Asks the app component again on every get. It is not cached here; only the Retrofit built from
   * it is.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck by initialize, so the module's Retrofit factory runs at most once per
   * component instance and later gets return that same Retrofit.
   */
  private Provider<Retrofit> provideRefundCourseRetrofitProvider;

  private Provider<HttpApi> provideRefundCourseApiProvider;

  /**
   * Kept for the Context handed to each presenter; the two adapter providers hold their own
   * reference.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or app component.
   */
  private DaggerRefundCourseActivityComponent(RefundCourseActivityModule refundCourseActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(refundCourseActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped, so every call makes a new presenter. All presenters from this component share the
   * one cached HttpApi. A null Context from the app component throws NullPointerException with the
   * given message.
   */
  private RefundCoursePreseneter getRefundCoursePreseneter() {
    return new RefundCoursePreseneter(provideRefundCourseApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order is required. The two app-level providers must be assigned before the Retrofit
   * factory is created from them, and the Retrofit provider before the API factory. Any other
   * order would hand a factory a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RefundCourseActivityModule refundCourseActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    this.provideRefundCourseRetrofitProvider = DoubleCheck.provider(RefundCourseActivityModule_ProvideRefundCourseRetrofitFactory.create(refundCourseActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideRefundCourseApiProvider = DoubleCheck.provider(RefundCourseActivityModule_ProvideRefundCourseApiFactory.create(refundCourseActivityModuleParam, provideRefundCourseRetrofitProvider));
  }

  /**
   * Sets the activity's mPresenter through the base-activity injector. Calling it twice gives two
   * different presenters backed by the same HttpApi.
   */
  @Override
  public void inject(RefundCourseActivity refundCourseActivity) {
    injectRefundCourseActivity(refundCourseActivity);
  }

  /**
   * Returns the instance only for chaining; inject ignores the result.
   */
  private RefundCourseActivity injectRefundCourseActivity(RefundCourseActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getRefundCoursePreseneter());
    return instance;
  }

  /**
   * Each setter rejects null at once. build then fails if either value was never set. For example,
   * builder().appComponent(c).build() throws IllegalStateException naming
   * RefundCourseActivityModule.
   */
  public static final class Builder {
    private RefundCourseActivityModule refundCourseActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder refundCourseActivityModule(RefundCourseActivityModule refundCourseActivityModule) {
      this.refundCourseActivityModule = Preconditions.checkNotNull(refundCourseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RefundCourseActivityComponent build() {
      if (refundCourseActivityModule == null) {
        throw new IllegalStateException(RefundCourseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRefundCourseActivityComponent(refundCourseActivityModule, appComponent);
    }
  }

  /**
   * Adapts the app component's getRetrofitBuilder to a Provider so the module factory can depend
   * on it. A null result throws NullPointerException instead of being passed on.
   */
  private static class GetRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    GetRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getOkHttpClient, with the same null check on each get.
   */
  private static class GetOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    GetOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
