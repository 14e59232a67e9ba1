/*
 * Supplies the test-course reservation screen's activity-scoped bindings: the activity given to
 * the constructor, a Retrofit pointed at ConstantUtils.HOST with Gson conversion and RxJava2 call
 * adapters, and an HttpApi made from that Retrofit. @BaseURL ties the Retrofit this module
 * produces to the one the HttpApi method consumes.
 */
package com.telletra.home.module;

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

@dagger.Module
public class TestCourseReservationActivityModule {

    private Activity activity;

    public TestCourseReservationActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideTestCourseReservationRetrofit(Retrofit.Builder builder, OkHttpClient client){
        // Applies settings to the builder passed in rather than creating its own, and attaches the
        // OkHttpClient that the caller supplies.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideTestCourseReservationApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }

}
