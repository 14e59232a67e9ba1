/*
 * Presenter for the HandBoardConnectSuccessContract view, built on RxPresenter, that keeps the
 * HttpApi and Context given to its injected constructor.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.contract.HandBoardConnectSuccessContract;

import javax.inject.Inject;

/**
 * 功能描述: 手写板连接成功的Presenter
 */
public class HandBoardConnectSuccessPresenter extends RxPresenter<HandBoardConnectSuccessContract.View> implements HandBoardConnectSuccessContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    /**
     * Dagger builds it through HandBoardConnectSuccessPresenter_Factory.
     */
    @Inject
    public HandBoardConnectSuccessPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
