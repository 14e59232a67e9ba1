/*
 * Gives a Dagger component the constructor's Activity, an RxPermissions tied to an Activity, a
 * Retrofit tagged @BaseURL, and an HttpApi proxy built from that tagged Retrofit. RxPermissions
 * takes its Activity from the Activity binding passed as a parameter, not straight from the field,
 * so it uses whatever the component resolves for Activity.
 */
package com.telletra.main.module;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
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
public class MainActivityModule {

    private Activity activity;

    public MainActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(Activity activity) {
        return new RxPermissions(activity);
    }

    @ActivityScope
    @Provides
    @BaseURL
    Retrofit provideUpdateRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // baseUrl throws IllegalArgumentException unless HOST is a valid URL whose path ends in a
        // slash.
        return builder.baseUrl(ConstantUtils.HOST).client(client).addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @ActivityScope
    @Provides
    HttpApi provideUpdateApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
