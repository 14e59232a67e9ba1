/*
 * Wraps PublicCourseDetailActivityModule.providePublicCourseDetailApi as a Dagger Factory. On
 * every get it takes a Retrofit from retrofitProvider and passes it to the module, which creates
 * an HttpApi from it. Nothing is cached here, so any sharing comes from the providers.
 */
package com.telletra.publiccourse.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PublicCourseDetailActivityModule_ProvidePublicCourseDetailApiFactory implements Factory<HttpApi> {
    private final PublicCourseDetailActivityModule module;

    /**
     * Read on each get rather than at construction, so no Retrofit is requested until get runs.
     */
    private final Provider<Retrofit> retrofitProvider;

    public PublicCourseDetailActivityModule_ProvidePublicCourseDetailApiFactory(PublicCourseDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HttpApi get() {
        return providePublicCourseDetailApi(module, retrofitProvider.get());
    }

    public static PublicCourseDetailActivityModule_ProvidePublicCourseDetailApiFactory create(PublicCourseDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new PublicCourseDetailActivityModule_ProvidePublicCourseDetailApiFactory(module, retrofitProvider);
    }

    public static HttpApi providePublicCourseDetailApi(PublicCourseDetailActivityModule module, Retrofit retrofit) {
        // A null from the module turns into a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.providePublicCourseDetailApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
