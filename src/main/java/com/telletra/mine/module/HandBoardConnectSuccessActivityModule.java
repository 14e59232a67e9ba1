/*
 * Supplies the connect success screen's bindings: the host activity, a Retrofit with Gson
 * conversion and RxJava 2 call adaptation, and the HttpApi created from it. All three are
 * activity-scoped.
 */
package com.telletra.mine.module;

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
 * @Description: 连接手板成功提供者
 */
@Module
public class HandBoardConnectSuccessActivityModule {

    /**
     * Held only to be returned by provideActivity.
     */
    private Activity activity;

    public HandBoardConnectSuccessActivityModule(Activity activity) {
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
    Retrofit provideHandBoardConnectSuccessRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Sets the host, the app client, Gson body conversion and RxJava 2 return types on the
        // received builder, then builds the Retrofit.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideHandBoardConnectSuccessApi(@BaseURL Retrofit retrofit) {
        // Returns Retrofit's proxy implementing HttpApi. The BaseURL qualifier ties it to the
        // Retrofit bound above.
        return retrofit.create(HttpApi.class);
    }
}
