/*
 * Supplies the registration screen's Activity and an HttpApi built on a Retrofit aimed at
 * ConstantUtils.HOST, with the Retrofit.Builder and OkHttpClient taken from the graph; all
 * bindings are ActivityScope, so a component builds each only once.
 */
package com.telletra.login.module;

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
public class RegistActivityModule {
    private Activity activity;

    public RegistActivityModule(final Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return this.activity;
    }

    /**
     * Retrofit.Builder methods modify the builder they are called on and return it, so the
     * instance passed in ends up holding this URL, client and both factories.
     */
    @ActivityScope
    @BaseURL
    @Provides
    Retrofit provideRegistRetrofit(final Retrofit.Builder retrofitBuilder, final OkHttpClient client) {
        // Gson accepts any type, so a converter added after it would never be reached. Retrofit
        // throws IllegalArgumentException if the path of HOST does not end in '/'.
        return retrofitBuilder
                .baseUrl(ConstantUtils.HOST)
                //添加OkHttpClient
                .client(client)
                //添加Gson转换工厂
                .addConverterFactory(GsonConverterFactory.create())
                //添加Rxjava回调适配器（链式调用）
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideRegistApi(@BaseURL final Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
