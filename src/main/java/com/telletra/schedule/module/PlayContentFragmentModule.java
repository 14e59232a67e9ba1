/*
 * Dagger module that supplies, within ActivityScope, the Activity given to its constructor, a
 * @BaseURL Retrofit and an HttpApi built on it. Retrofit.Builder and OkHttpClient are not provided
 * here and have to be bound elsewhere in the graph before these methods can run.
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

@Module
public class PlayContentFragmentModule {
    private Activity activity;

    public PlayContentFragmentModule(Activity activity) {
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
    Retrofit providePlayContentRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Reuses the injected builder, setting ConstantUtils.HOST as base URL, Gson as body
        // converter and the RxJava2 call adapter before building.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi providePlayContentApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }

}
