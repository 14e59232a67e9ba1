/*
 * Wraps PublicCourseDetailActivityModule.providePublicCourseDetailRetrofit as a Dagger Factory.
 * Each get pulls a Retrofit.Builder and then an OkHttpClient from their providers and hands both
 * to the module, which fills in the base URL, client, Gson converter and RxJava2 adapter and then
 * builds. A null result is rejected with a NullPointerException.
 */
package com.telletra.publiccourse.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PublicCourseDetailActivityModule_ProvidePublicCourseDetailRetrofitFactory implements Factory<Retrofit> {
    private final PublicCourseDetailActivityModule module;

    /**
     * Source of the builder that the module configures and builds; it is queried once per get
     * call.
     */
    private final Provider<Retrofit.Builder> builderProvider;

    /**
     * Source of the OkHttpClient set on the Retrofit; it is queried after the builder.
     */
    private final Provider<OkHttpClient> clientProvider;

    public PublicCourseDetailActivityModule_ProvidePublicCourseDetailRetrofitFactory(PublicCourseDetailActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return providePublicCourseDetailRetrofit(module, builderProvider.get(), clientProvider.get());
    }

    public static PublicCourseDetailActivityModule_ProvidePublicCourseDetailRetrofitFactory create(PublicCourseDetailActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new PublicCourseDetailActivityModule_ProvidePublicCourseDetailRetrofitFactory(module, builderProvider, clientProvider);
    }

    public static Retrofit providePublicCourseDetailRetrofit(PublicCourseDetailActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
        return Preconditions.checkNotNull(module.providePublicCourseDetailRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
