/*
 * Presenter for the reservation-success view. Dependency injection builds it with an HttpApi and a
 * Context, which it stores; it adds no requests or methods beyond what RxPresenter supplies.
 */
package com.telletra.home.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.home.contract.ReservationSuccessContract;

import javax.inject.Inject;

public class ReservationSuccessPreseneter extends RxPresenter<ReservationSuccessContract.View> implements ReservationSuccessContract.Presenter {

    private HttpApi httpApi;
    private Context mContext;

    @Inject
    public ReservationSuccessPreseneter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }
}
