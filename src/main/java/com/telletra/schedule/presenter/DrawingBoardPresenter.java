/*
 * Presenter for the drawing-board contract view, built by constructor injection. It takes an
 * HttpApi and a Context and keeps both in fields, with RxPresenter typed to
 * DrawingBoardContract.View as its base.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.DrawingBoardContract;

import javax.inject.Inject;

public class DrawingBoardPresenter extends RxPresenter<DrawingBoardContract.View>
        implements DrawingBoardContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public DrawingBoardPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
