/*
 * Presenter for the PPT-show contract view, built by constructor injection. It takes an HttpApi
 * and a Context and keeps both in fields, with RxPresenter typed to PptShowContract.View as its
 * base.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.PptShowContract;

import javax.inject.Inject;

public class PptShowPresenter extends RxPresenter<PptShowContract.View>
        implements PptShowContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public PptShowPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
