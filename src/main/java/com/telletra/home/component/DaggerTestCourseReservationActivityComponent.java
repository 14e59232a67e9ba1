/*
 * Builds the object graph that gives a TestCourseReservationActivity its presenter. AppComponent
 * supplies the Retrofit.Builder, OkHttpClient and context. TestCourseReservationActivityModule
 * turns the builder and client into a Retrofit pointed at the app host and then into an HttpApi.
 * Builder.build insists on both inputs, and the constructor wires the providers once. Each inject
 * call then creates a new presenter holding that component's shared HttpApi and the app context.
 */
package com.telletra.home.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.home.activity.TestCourseReservationActivity;
import com.telletra.home.module.TestCourseReservationActivityModule;
import com.telletra.home.module.TestCourseReservationActivityModule_ProvideTestCourseReservationApiFactory;
import com.telletra.home.module.TestCourseReservationActivityModule_ProvideTestCourseReservationRetrofitFactory;
import com.telletra.home.presenter.TestCourseReservationPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerTestCourseReservationActivityComponent implements TestCourseReservationActivityComponent {
  /**
   * Read at every presenter creation to obtain the context; the network adapters below keep their
   * own copy of the same reference.
   */
  private final AppComponent appComponent;

  /**
   * All four provider fields are filled only by initialize and are null before the constructor
   * completes.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck caches the first Retrofit it builds, so one component instance never builds a
   * second.
   */
  private Provider<Retrofit> provideTestCourseReservationRetrofitProvider;

  /**
   * Cached the same way, so repeated inject calls on one component reuse the same HttpApi.
   */
  private Provider<HttpApi> provideTestCourseReservationApiProvider;

  private DaggerTestCourseReservationActivityComponent(
      TestCourseReservationActivityModule testCourseReservationActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Has to run in the constructor: inject reads the provider fields, and without this step the
    // first injection would throw NullPointerException.
    initialize(testCourseReservationActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every call makes a new presenter, reading the HttpApi from its cached provider and
   * the context from AppComponent; a null context throws NullPointerException.
   */
  private TestCourseReservationPreseneter getTestCourseReservationPreseneter() {
    return new TestCourseReservationPreseneter(
        provideTestCourseReservationApiProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(
      final TestCourseReservationActivityModule testCourseReservationActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider =
        new GetRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new GetOkHttpClientProvider(appComponentParam);
    // Ordering matters: the API factory below captures this field when it is created, so creating
    // it first would pass null and fail on the first get().
    this.provideTestCourseReservationRetrofitProvider = DoubleCheck.provider(
        TestCourseReservationActivityModule_ProvideTestCourseReservationRetrofitFactory.create(
            testCourseReservationActivityModuleParam,
            getRetrofitBuilderProvider,
            getOkHttpClientProvider));
    // Chained to the cached Retrofit provider, so building the HttpApi triggers at most one
    // Retrofit build for this component.
    this.provideTestCourseReservationApiProvider = DoubleCheck.provider(
        TestCourseReservationActivityModule_ProvideTestCourseReservationApiFactory.create(
            testCourseReservationActivityModuleParam,
            provideTestCourseReservationRetrofitProvider));
  }

  @Override
  public void inject(TestCourseReservationActivity activity) {
    // Forwards to the helper; its returned activity is ignored because inject returns void.
    injectTestCourseReservationActivity(activity);
  }

  private TestCourseReservationActivity injectTestCourseReservationActivity(
      TestCourseReservationActivity instance) {
    // Assigns the presenter through the base activity's member injector; a second inject on the
    // same activity overwrites it with another new presenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getTestCourseReservationPreseneter());
    return instance;
  }

  public static final class Builder {
    private TestCourseReservationActivityModule testCourseReservationActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder testCourseReservationActivityModule(
        TestCourseReservationActivityModule testCourseReservationActivityModule) {
      // A null module is refused here with NullPointerException, before build() is ever reached.
      this.testCourseReservationActivityModule = Preconditions.checkNotNull(testCourseReservationActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when the module or AppComponent was never set, so neither input
     * can be omitted.
     */
    public TestCourseReservationActivityComponent build() {
      Preconditions.checkBuilderRequirement(testCourseReservationActivityModule, TestCourseReservationActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTestCourseReservationActivityComponent(testCourseReservationActivityModule, appComponent);
    }
  }

  /**
   * Bridges AppComponent's OkHttpClient getter into a Provider and calls the getter afresh on each
   * get().
   */
  private static class GetOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    GetOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // A null OkHttpClient surfaces here as NullPointerException with the message shown, not
      // later during Retrofit building.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent's Retrofit.Builder getter; nothing is cached at this level, only the
   * Retrofit built from it.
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
}
