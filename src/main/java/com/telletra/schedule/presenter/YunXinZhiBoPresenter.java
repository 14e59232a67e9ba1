/*
 * Presenter for the YunXinZhiBo contract view, built by constructor injection. It takes an HttpApi
 * and a Context and keeps both in fields, with RxPresenter typed to YunXinZhiBoContract.View as
 * its base.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.YunXinZhiBoContract;

import javax.inject.Inject;

public class YunXinZhiBoPresenter extends RxPresenter<YunXinZhiBoContract.View>
        implements YunXinZhiBoContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public YunXinZhiBoPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
