/*
 * Supplies an activity graph with the activity passed to the constructor, a Retrofit aimed at
 * ConstantUtils.HOST over the injected OkHttpClient, and an HttpApi made from that Retrofit. The
 * @BaseURL qualifier on both the Retrofit provider and the API parameter is what joins those two
 * bindings.
 */
package com.telletra.publiccourse.module;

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

@Module
public class TeacherDetailActivityModule {

    /**
     * Assigned in the constructor and returned unchanged by provideActivity.
     */
    private Activity activity;

    public TeacherDetailActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    @BaseURL
    Retrofit provideTeacherDetailRetrofit(Retrofit.Builder builder, OkHttpClient httpClient) {
        // The converter decodes bodies with Gson, and the call adapter lets HttpApi return RxJava2
        // types.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideTeacherDetailApi(@BaseURL Retrofit retrofit) {
        return retrofit
                .create(HttpApi.class);
    }
}
