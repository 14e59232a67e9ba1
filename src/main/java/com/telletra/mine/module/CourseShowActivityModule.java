/*
 * Supplies, per activity scope, the Activity the module was built with and a Retrofit aimed at
 * ConstantUtils.HOST that converts bodies with Gson and adapts calls to RxJava 2. It also supplies
 * an HttpApi proxy. That proxy's provider asks for the @BaseURL-qualified Retrofit, which links it
 * to the binding declared here.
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
 * <p>name：CourseShowActivityModule</p>
 * <p>status：约课展示模块</p>
 */

@dagger.Module
public class CourseShowActivityModule {
    private Activity activity;

    public CourseShowActivityModule(Activity activity) {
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
    Retrofit provideCourseShowRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The base URL must be a valid absolute URL ending in a slash, or Retrofit throws while
        // this builder is configured.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @ActivityScope
    HttpApi provideCourseShowApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
