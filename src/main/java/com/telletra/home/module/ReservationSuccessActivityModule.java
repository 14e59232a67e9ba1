/*
 * Supplies the reservation-success screen's activity-scoped bindings: the activity passed to the
 * constructor, a Retrofit aimed at ConstantUtils.HOST with Gson conversion and RxJava2 call
 * adapters, and an HttpApi created from that Retrofit. The @BaseURL qualifier joins the Retrofit
 * method's output to the HttpApi method's input.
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
public class ReservationSuccessActivityModule {

    private Activity activity;

    public ReservationSuccessActivityModule(Activity activity) {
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
    Retrofit provideReservationSuccessRetrofit(Retrofit.Builder builder, OkHttpClient client){
        // Configures the builder it receives rather than a new one, and uses the OkHttpClient that
        // the caller passes in.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideReservationSuccessApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }

}
