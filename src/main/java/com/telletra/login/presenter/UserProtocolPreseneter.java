/*
 * Presenter for the UserProtocol contract that keeps the injected HttpApi and Context. It declares
 * no methods of its own, so what it does comes from RxPresenter.
 */
package com.telletra.login.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.contract.UserProtocolContract;

import javax.inject.Inject;

public class UserProtocolPreseneter extends RxPresenter<UserProtocolContract.View> implements UserProtocolContract.Presenter {

    private HttpApi httpApi;
    private Context mContext;

    /**
     * Dagger builds the presenter through this constructor, supplying HttpApi and Context from its
     * bindings for each request.
     */
    @Inject
    public UserProtocolPreseneter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }
}
