/*
 * Presenter for the HandBoardConnectContract view, built on RxPresenter, that keeps the HttpApi
 * and Context passed to its constructor.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.mine.contract.HandBoardConnectContract;

import javax.inject.Inject;

/**
 * 功能描述: 连接手写板的Presenter
 */
public class HandBoardConnectPresenter extends RxPresenter<HandBoardConnectContract.View> implements HandBoardConnectContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public HandBoardConnectPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
