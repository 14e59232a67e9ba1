/*
 * Supplies, per activity scope, the Activity given to the constructor, a Retrofit for
 * ConstantUtils.HOST with Gson body conversion and RxJava 2 call adapting, and an HttpApi proxy.
 * The proxy comes from the Retrofit selected by the same @BaseURL qualifier that tags the Retrofit
 * binding.
 */
package com.telletra.mine.module;

import android.app.Activity;

import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.qualifier.BaseURL;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.common_library.utils.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>name：EditDataActivityModule</p>
 * <p>status：用户资料模块</p>
 */

@dagger.Module
public class EditDataActivityModule {
    private Activity activity;

    public EditDataActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }

    @BaseURL
    @Provides
    @ActivityScope
    Retrofit provideEditDataRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // Retrofit throws if this base URL is malformed or lacks a trailing slash, so HOST must be
        // a complete URL ending in one.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @ActivityScope
    HttpApi provideEditDataApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
