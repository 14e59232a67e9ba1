/*
 * Presenter for the UserHiden contract that stores the injected HttpApi and Context. It declares
 * no methods of its own, so its behaviour comes from RxPresenter.
 */
package com.telletra.login.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.login.contract.UserHidenContract;

import javax.inject.Inject;

public class UserHidenPreseneter extends RxPresenter<UserHidenContract.View> implements UserHidenContract.Presenter {

    private HttpApi httpApi;
    private Context mContext;

    /**
     * Dagger uses this constructor, filling both arguments from its bindings whenever a
     * UserHidenPreseneter is requested.
     */
    @Inject
    public UserHidenPreseneter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }
}
