/*
 * Dagger factory for the HttpApi binding. Every get() obtains a Retrofit from retrofitProvider and
 * passes it on to the static provideHavePlanCourseApi, which calls the module method and throws if
 * it returns null. The factory does not keep the HttpApi it returns.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HavePlanCourseActivityModule_ProvideHavePlanCourseApiFactory
        implements Factory<HttpApi> {
    private final HavePlanCourseActivityModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HavePlanCourseActivityModule_ProvideHavePlanCourseApiFactory(
            HavePlanCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HttpApi get() {
        return provideHavePlanCourseApi(module, retrofitProvider.get());
    }

    public static HavePlanCourseActivityModule_ProvideHavePlanCourseApiFactory create(
            HavePlanCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new HavePlanCourseActivityModule_ProvideHavePlanCourseApiFactory(
                module, retrofitProvider);
    }

    public static HttpApi provideHavePlanCourseApi(
            HavePlanCourseActivityModule module, Retrofit retrofit) {
        // Converts a null from the module method into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideHavePlanCourseApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
