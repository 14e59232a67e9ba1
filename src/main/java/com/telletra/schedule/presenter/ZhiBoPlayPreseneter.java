/*
 * Presenter for ZhiBoPlayContract.View that Dagger builds through its @Inject constructor; it
 * keeps the injected HttpApi and Context in fields.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.ZhiBoPlayContract;

import javax.inject.Inject;

public class ZhiBoPlayPreseneter extends RxPresenter<ZhiBoPlayContract.View> implements ZhiBoPlayContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    //进来构造
    @Inject
    public ZhiBoPlayPreseneter(HttpApi httpApi, Context context) {
        // Both dependencies are stored exactly as passed in, with no null check.
        this.httpApi = httpApi;
        this.context =context;

    }


}
