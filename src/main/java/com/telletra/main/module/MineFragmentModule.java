/*
 * Supplies a Dagger component with the Activity passed in, a Retrofit tagged @BaseURL, and an
 * HttpApi proxy made from that tagged Retrofit. The qualifier on provideMineApi's parameter is
 * what selects the Retrofit built here.
 */
package com.telletra.main.module;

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
public class MineFragmentModule {

    private Activity activity;

    public MineFragmentModule(Activity activity) {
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
    Retrofit provideMineRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST).client(client).addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMineApi(@BaseURL Retrofit retrofit) {
        // create throws IllegalArgumentException unless HttpApi is an interface; the proxy it
        // returns sends each call through the Gson and RxJava2 setup above.
        return retrofit.create(HttpApi.class);
    }
}
