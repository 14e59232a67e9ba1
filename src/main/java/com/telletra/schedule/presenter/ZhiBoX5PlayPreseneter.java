/*
 * Presenter for ZhiBoX5PlayContract.View that Dagger builds through its @Inject constructor; it
 * keeps the injected HttpApi and Context in fields.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.ZhiBoX5PlayContract;

import javax.inject.Inject;

public class ZhiBoX5PlayPreseneter extends RxPresenter<ZhiBoX5PlayContract.View> implements ZhiBoX5PlayContract.Presenter{

    private HttpApi httpApi;
    private Context context;


    //进来构造
    @Inject
    public ZhiBoX5PlayPreseneter(HttpApi httpApi, Context context) {
        // The constructor stores both arguments as given, without checking them for null.
        this.httpApi = httpApi;
        this.context = context;

    }




}
