/*
 * Wraps TeacherDetailActivityModule.provideTeacherDetailApi as a Dagger Factory. Each get first
 * takes a Retrofit from retrofitProvider and then has the module create an HttpApi from it. The
 * factory holds no instance of its own, so reuse depends on the scope of the bindings.
 */
package com.telletra.publiccourse.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TeacherDetailActivityModule_ProvideTeacherDetailApiFactory implements Factory<HttpApi> {
    private final TeacherDetailActivityModule module;

    /**
     * Queried on every get rather than at construction.
     */
    private final Provider<Retrofit> retrofitProvider;

    public TeacherDetailActivityModule_ProvideTeacherDetailApiFactory(TeacherDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HttpApi get() {
        return provideTeacherDetailApi(module, retrofitProvider.get());
    }

    public static TeacherDetailActivityModule_ProvideTeacherDetailApiFactory create(TeacherDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new TeacherDetailActivityModule_ProvideTeacherDetailApiFactory(module, retrofitProvider);
    }

    public static HttpApi provideTeacherDetailApi(TeacherDetailActivityModule module, Retrofit retrofit) {
        // A null from the module surfaces here as a NullPointerException carrying the given
        // message.
        return Preconditions.checkNotNull(module.provideTeacherDetailApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
