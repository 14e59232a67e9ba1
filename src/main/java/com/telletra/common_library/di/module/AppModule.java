/*
 * Turns one BaseApplication into the objects the component hands out: the application as Context,
 * a Retrofit builder and an OkHttpClient. The Context and client are singleton-scoped, while each
 * request for a builder makes a new one.
 */
package com.telletra.common_library.di.module;

import android.content.Context;

import com.telletra.common_library.base.BaseApplication;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the application context, the Retrofit builder and the shared OkHttpClient.
 */
@dagger.Module
public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Context provideContext() {
        // Returning the application gives consumers a context that lives as long as the app.
        return application;
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        // Connecting may take 15 seconds and reading or writing 30; a longer wait fails the call
        // with a timeout. Within the component this one client is reused by every consumer.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
