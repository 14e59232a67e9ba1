/*
 * Dagger module for the grade-selection screen that binds the Activity it was given and builds an
 * HttpApi for it. provideSelectGradeRetrofit configures an injected Retrofit.Builder with
 * ConstantUtils.HOST, the injected OkHttpClient, Gson and RxJava2 adapters, and tags the result
 * @BaseURL. provideSelectGradeApi takes that qualified Retrofit and creates the API interface. All
 * three bindings are @ActivityScope.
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

@Module
public class SelectGradeActivityModule {

    /**
     * Stored once at construction and returned as-is by provideActivity.
     */
    private Activity activity;

    public SelectGradeActivityModule(Activity activity) {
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
    Retrofit provideSelectGradeRetrofit(Retrofit.Builder builder,
                                         OkHttpClient client) {
        // The builder passed in is changed by these calls; an unparsable base URL makes Retrofit
        // throw, and the Gson and RxJava2 factories decide body decoding and return types.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideSelectGradeApi(@BaseURL Retrofit retrofit) {
        // The proxy created here routes calls through this Retrofit's client, converter and
        // adapter.
        return retrofit.create(HttpApi.class);
    }
}
