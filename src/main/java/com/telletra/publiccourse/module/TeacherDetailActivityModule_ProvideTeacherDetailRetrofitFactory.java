/*
 * Wraps TeacherDetailActivityModule.provideTeacherDetailRetrofit as a Dagger Factory. get takes a
 * Retrofit.Builder and an OkHttpClient from their providers, builder first, and passes both to the
 * module, which sets the base URL, client, converter and call adapter before building. The static
 * helper lets a component call the provision directly and turns a null result into a
 * NullPointerException.
 */
package com.telletra.publiccourse.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TeacherDetailActivityModule_ProvideTeacherDetailRetrofitFactory implements Factory<Retrofit> {
    private final TeacherDetailActivityModule module;

    /**
     * Yields the builder that the module mutates and builds; it is read once per get.
     */
    private final Provider<Retrofit.Builder> builderProvider;

    /**
     * Yields the client installed on the Retrofit; it is read after the builder.
     */
    private final Provider<OkHttpClient> clientProvider;

    public TeacherDetailActivityModule_ProvideTeacherDetailRetrofitFactory(TeacherDetailActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideTeacherDetailRetrofit(module, builderProvider.get(), clientProvider.get());
    }

    public static TeacherDetailActivityModule_ProvideTeacherDetailRetrofitFactory create(TeacherDetailActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new TeacherDetailActivityModule_ProvideTeacherDetailRetrofitFactory(module, builderProvider, clientProvider);
    }

    public static Retrofit provideTeacherDetailRetrofit(TeacherDetailActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
        return Preconditions.checkNotNull(module.provideTeacherDetailRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
