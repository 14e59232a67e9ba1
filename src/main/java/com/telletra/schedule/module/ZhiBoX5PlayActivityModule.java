/*
 * Supplies the activity and HTTP stack for the ZhiBoX5Play screen: a @BaseURL-qualified Retrofit
 * assembled from the injected builder and client, and an HttpApi created from that Retrofit.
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
public class ZhiBoX5PlayActivityModule {

    /**
     * Handed back unchanged by provideActivity; its factory raises NullPointerException when it is
     * null.
     */
    private Activity activity;

    public ZhiBoX5PlayActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity(){
        return activity;
    }

    /**
     * Each Retrofit.Builder call returns the same builder, so this chain sets up the injected
     * instance with ConstantUtils.HOST, the given client, Gson conversion and RxJava2 call
     * adaptation; an invalid HOST makes baseUrl throw IllegalArgumentException.
     */
    @ActivityScope
    @BaseURL
    @Provides
    Retrofit provideZhiBoX5PlayRetrofit(Retrofit.Builder builder, OkHttpClient client){
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideZhiBoX5PlayApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }

}
