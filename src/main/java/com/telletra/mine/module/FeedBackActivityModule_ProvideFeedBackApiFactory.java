/*
 * Dagger factory for the HttpApi binding. Each get() call fetches a Retrofit from retrofitProvider
 * and passes it to the static provideFeedBackApi, which calls the module and null-checks what it
 * returns. No HttpApi is stored here.
 */
package com.telletra.mine.module;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedBackActivityModule_ProvideFeedBackApiFactory
        implements Factory<HttpApi> {
    private final FeedBackActivityModule module;

    private final Provider<Retrofit> retrofitProvider;

    public FeedBackActivityModule_ProvideFeedBackApiFactory(
            FeedBackActivityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HttpApi get() {
        return provideFeedBackApi(module, retrofitProvider.get());
    }

    public static FeedBackActivityModule_ProvideFeedBackApiFactory create(
            FeedBackActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new FeedBackActivityModule_ProvideFeedBackApiFactory(module, retrofitProvider);
    }

    public static HttpApi provideFeedBackApi(
            FeedBackActivityModule module, Retrofit retrofit) {
        // Throws NullPointerException with this message when the module method returns null.
        return Preconditions.checkNotNull(
                module.provideFeedBackApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
