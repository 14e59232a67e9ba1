/*
 * Dagger module that binds three objects for an activity-scoped component: the Activity given to
 * the constructor, a Retrofit tagged with @BaseURL, and an HttpApi made from that Retrofit. The
 * Retrofit binding needs a Retrofit.Builder and an OkHttpClient bound elsewhere in the graph.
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
public class EditNameActivityModule {

    /**
     * activity
     */
    private Activity activity;

    public EditNameActivityModule(Activity activity) {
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
    Retrofit provideEditNameRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // baseUrl throws if ConstantUtils.HOST is not a valid HTTP URL or its path lacks a
        // trailing slash; Gson converts bodies and the RxJava2 adapter lets HttpApi methods return
        // RxJava 2 types.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideEditNameApi(@BaseURL Retrofit retrofit) {
        // The @BaseURL qualifier picks the Retrofit bound above.
        return retrofit.create(HttpApi.class);
    }

}
