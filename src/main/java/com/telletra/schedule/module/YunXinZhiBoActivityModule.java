/*
 * Dagger module for an activity component. It provides the Activity given to its constructor, a
 * @BaseURL Retrofit, and an HttpApi created from that Retrofit, each under @ActivityScope.
 */
package com.telletra.schedule.module;

import android.app.Activity;

import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.qualifier.BaseURL;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.common_library.utils.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity 准备
 */
@Module
public class YunXinZhiBoActivityModule {

    /**
     * Set once by the constructor and returned as-is by provideActivity.
     */
    private Activity activity;

    public YunXinZhiBoActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @BaseURL
    @Provides
    Retrofit provideYunXinZhiBoRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Sets ConstantUtils.HOST as the base URL, the injected client, Gson conversion and
        // RxJava2 call adapters on the builder passed in, then builds.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideYunXinZhiBoApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }

}
