/*
 * Presenter for the sliding contract view, built by constructor injection. It takes an HttpApi and
 * a Context and keeps both in fields, with RxPresenter typed to SlidingContract.View as its base.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.SlidingContract;

import javax.inject.Inject;

public class SlidingPresenter extends RxPresenter<SlidingContract.View>
        implements SlidingContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public SlidingPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
