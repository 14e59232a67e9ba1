/*
 * Wraps MyCourseActivityModule.provideMyCourseRetrofit as a Dagger Factory. On each call, get
 * fetches a Retrofit.Builder and then an OkHttpClient from their providers and hands both to the
 * module, which sets the base URL, client, converter and call adapter and then builds. The static
 * helper rejects a null result with a NullPointerException.
 */
package com.telletra.publiccourse.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyCourseActivityModule_ProvideMyCourseRetrofitFactory implements Factory<Retrofit> {
    private final MyCourseActivityModule module;

    /**
     * Yields the builder the module configures; the module calls its setters and build on whatever
     * instance this returns.
     */
    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<OkHttpClient> clientProvider;

    public MyCourseActivityModule_ProvideMyCourseRetrofitFactory(MyCourseActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideMyCourseRetrofit(module, builderProvider.get(), clientProvider.get());
    }

    public static MyCourseActivityModule_ProvideMyCourseRetrofitFactory create(MyCourseActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new MyCourseActivityModule_ProvideMyCourseRetrofitFactory(module, builderProvider, clientProvider);
    }

    public static Retrofit provideMyCourseRetrofit(MyCourseActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
        return Preconditions.checkNotNull(module.provideMyCourseRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
