/*
 * Builds the object graph for the teacher scheduling activity, given a
 * TeacherSchedulerActivityModule and the app-wide AppComponent, both required by the builder. The
 * constructor wires all providers once: a Retrofit instance is made from the app component's
 * Retrofit builder and OkHttp client, and the HttpApi is derived from that Retrofit. Both are held
 * by DoubleCheck, so one component instance hands out a single shared Retrofit and HttpApi. Each
 * inject call makes a new presenter from that shared api and the app context, then stores it in
 * the activity.
 */
package com.telletra.main.component;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.http.HttpApi;
import com.telletra.main.activity.TeacherSchedulerActivity;
import com.telletra.main.module.TeacherSchedulerActivityModule;
import com.telletra.main.module.TeacherSchedulerActivityModule_ProvideTeacherSchedulerApiFactory;
import com.telletra.main.module.TeacherSchedulerActivityModule_ProvideTeacherSchedulerRetrofitFactory;
import com.telletra.main.presenter.TeacherSchedulerPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerTeacherSchedulerActivityComponent implements TeacherSchedulerActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Memoized per component instance, so repeated inject calls on one component reuse the same
   * Retrofit.
   */
  private Provider<Retrofit> provideTeacherSchedulerRetrofitProvider;

  private Provider<HttpApi> provideTeacherSchedulerApiProvider;

  /**
   * Kept past initialize because each presenter creation reads the context from it again.
   */
  private final AppComponent appComponent;

  private DaggerTeacherSchedulerActivityComponent(
      TeacherSchedulerActivityModule teacherSchedulerActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(teacherSchedulerActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call, while the HttpApi inside it comes from the memoized
   * provider and is shared.
   */
  private TeacherSchedulerPreseneter getTeacherSchedulerPreseneter() {
    return new TeacherSchedulerPreseneter(
        provideTeacherSchedulerApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final TeacherSchedulerActivityModule teacherSchedulerActivityModuleParam,
      final AppComponent appComponentParam) {
    // These adapters only hold the app component; they call it when the Retrofit factory first
    // asks for a builder or client.
    this.getRetrofitBuilderProvider =
        new AppComponentRetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(appComponentParam);
    // DoubleCheck runs the wrapped factory on the first get() only and returns that same Retrofit
    // afterwards.
    this.provideTeacherSchedulerRetrofitProvider =
        DoubleCheck.provider(
            TeacherSchedulerActivityModule_ProvideTeacherSchedulerRetrofitFactory.create(
                teacherSchedulerActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Built on top of the Retrofit provider, so the first api request is also what triggers
    // building Retrofit.
    this.provideTeacherSchedulerApiProvider =
        DoubleCheck.provider(
            TeacherSchedulerActivityModule_ProvideTeacherSchedulerApiFactory.create(
                teacherSchedulerActivityModuleParam, provideTeacherSchedulerRetrofitProvider));
  }

  @Override
  public void inject(TeacherSchedulerActivity teacherSchedulerActivity) {
    injectTeacherSchedulerActivity(teacherSchedulerActivity);
  }

  private TeacherSchedulerActivity injectTeacherSchedulerActivity(
      TeacherSchedulerActivity instance) {
    // The presenter is stored through the base activity's generated member injector, so the
    // activity reads it as mPresenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getTeacherSchedulerPreseneter());
    return instance;
  }

  public static final class Builder {
    private TeacherSchedulerActivityModule teacherSchedulerActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder teacherSchedulerActivityModule(TeacherSchedulerActivityModule teacherSchedulerActivityModule) {
      this.teacherSchedulerActivityModule = Preconditions.checkNotNull(teacherSchedulerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; the setters already reject a
     * null argument.
     */
    public TeacherSchedulerActivityComponent build() {
      Preconditions.checkBuilderRequirement(teacherSchedulerActivityModule, TeacherSchedulerActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeacherSchedulerActivityComponent(
          teacherSchedulerActivityModule,
          appComponent);
    }
  }

  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null builder from the app component becomes a NullPointerException carrying this message
      // rather than reaching Retrofit.
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
