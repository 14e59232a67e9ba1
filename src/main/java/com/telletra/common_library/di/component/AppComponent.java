/*
 * Dagger component exposing the application context, a Retrofit builder and the shared
 * OkHttpClient, all supplied by AppModule; @Singleton lets it hold the module's singleton-scoped
 * bindings.
 */
package com.telletra.common_library.di.component;

import android.content.Context;

import com.telletra.common_library.di.module.AppModule;

import javax.inject.Singleton;

import dagger.Component;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * description:全局的component，各页面的component依赖它
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    Context getContext();

    Retrofit.Builder getRetrofitBuilder();

    OkHttpClient getOkHttpClient();
}
