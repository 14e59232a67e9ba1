/*
 * Injects a TeacherDetailActivity with a presenter built from app-level and module-level objects.
 * A Builder gathers a TeacherDetailActivityModule and an AppComponent, and build() refuses to
 * proceed without both. On construction, providers for the app component's Retrofit.Builder and
 * OkHttpClient feed the module's Retrofit factory. The module's HttpApi factory consumes that
 * Retrofit, and both results are cached. inject() creates a new presenter from the HttpApi and the
 * app context on every call and stores it in the activity.
 */
package com.telletra.publiccourse.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.publiccourse.activity.TeacherDetailActivity;
import com.telletra.publiccourse.module.TeacherDetailActivityModule;
import com.telletra.publiccourse.module.TeacherDetailActivityModule_ProvideTeacherDetailApiFactory;
import com.telletra.publiccourse.module.TeacherDetailActivityModule_ProvideTeacherDetailRetrofitFactory;
import com.telletra.publiccourse.presenter.TeacherDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerTeacherDetailActivityComponent implements TeacherDetailActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * With DoubleCheck, the first get() runs the module factory and later calls return the stored
   * Retrofit.
   */
  private Provider<Retrofit> provideTeacherDetailRetrofitProvider;

  /**
   * Depends on the cached Retrofit provider, which therefore must be assigned before this field.
   */
  private Provider<HttpApi> provideTeacherDetailApiProvider;

  private AppComponent appComponent;

  private DaggerTeacherDetailActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The app context is looked up and null-checked here on every call rather than captured once in
   * initialize().
   */
  private TeacherDetailPreseneter getTeacherDetailPreseneter() {
    return new TeacherDetailPreseneter(provideTeacherDetailApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The AppComponent field and both adapters are set before the factories are created, because
   * each factory's create call receives the provider objects that already exist at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(builder.appComponent);
    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(builder.appComponent);
    this.provideTeacherDetailRetrofitProvider = DoubleCheck.provider(TeacherDetailActivityModule_ProvideTeacherDetailRetrofitFactory.create(builder.teacherDetailActivityModule, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideTeacherDetailApiProvider = DoubleCheck.provider(TeacherDetailActivityModule_ProvideTeacherDetailApiFactory.create(builder.teacherDetailActivityModule, provideTeacherDetailRetrofitProvider));
  }

  @Override
  public void inject(TeacherDetailActivity activity) {
    injectTeacherDetailActivity(activity);
  }

  /**
   * The presenter passes through BaseMVPActivity's members injector, which sets the inherited
   * presenter field on the instance.
   */
  private TeacherDetailActivity injectTeacherDetailActivity(TeacherDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getTeacherDetailPreseneter());
    return instance;
  }

  public static final class Builder {
    private TeacherDetailActivityModule teacherDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected here with NullPointerException rather than later in build().
     */
    public Builder teacherDetailActivityModule(TeacherDetailActivityModule teacherDetailActivityModule) {
      this.teacherDetailActivityModule = Preconditions.checkNotNull(teacherDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing input. TeacherDetailActivityModule is
     * checked before AppComponent.
     */
    public TeacherDetailActivityComponent build() {
      if (teacherDetailActivityModule == null) {
        throw new IllegalStateException(TeacherDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherDetailActivityComponent(this);
    }
  }

  /**
   * Bridges AppComponent.getRetrofitBuilder() into the Provider type that the Retrofit factory
   * takes. A null result fails with NullPointerException.
   */
  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.getOkHttpClient() in the same way, with the same null rejection on each
   * get().
   */
  private static class AppComponentOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
