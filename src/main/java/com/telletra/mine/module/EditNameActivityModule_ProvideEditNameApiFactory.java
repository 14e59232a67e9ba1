/*
 * Dagger factory for the HttpApi binding. Each get() pulls a Retrofit from retrofitProvider and
 * passes it to the static provideEditNameApi, which calls the module method and rejects a null
 * result. The factory keeps no instance of its own.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditNameActivityModule_ProvideEditNameApiFactory
        implements Factory<HttpApi> {
    private final EditNameActivityModule module;

    private final Provider<Retrofit> retrofitProvider;

    public EditNameActivityModule_ProvideEditNameApiFactory(
            EditNameActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HttpApi get() {
        return provideEditNameApi(module, retrofitProvider.get());
    }

    public static EditNameActivityModule_ProvideEditNameApiFactory create(
            EditNameActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new EditNameActivityModule_ProvideEditNameApiFactory(module, retrofitProvider);
    }

    public static HttpApi provideEditNameApi(EditNameActivityModule module, Retrofit retrofit) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(
                module.provideEditNameApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
