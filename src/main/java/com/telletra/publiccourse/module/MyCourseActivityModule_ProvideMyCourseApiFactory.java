/*
 * Wraps MyCourseActivityModule.provideMyCourseApi as a Dagger Factory. Each get first pulls a
 * Retrofit from retrofitProvider and then passes it to the module, so whether instances are shared
 * is decided by the providers, not here.
 */
package com.telletra.publiccourse.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyCourseActivityModule_ProvideMyCourseApiFactory implements Factory<HttpApi> {
    private final MyCourseActivityModule module;

    /**
     * Supplies the Retrofit that provideMyCourseApi turns into an HttpApi; it is read on every
     * get, not at construction.
     */
    private final Provider<Retrofit> retrofitProvider;

    public MyCourseActivityModule_ProvideMyCourseApiFactory(MyCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HttpApi get() {
        return provideMyCourseApi(module, retrofitProvider.get());
    }

    public static MyCourseActivityModule_ProvideMyCourseApiFactory create(MyCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new MyCourseActivityModule_ProvideMyCourseApiFactory(module, retrofitProvider);
    }

    public static HttpApi provideMyCourseApi(MyCourseActivityModule module, Retrofit retrofit) {
        // A null from the module becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideMyCourseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
