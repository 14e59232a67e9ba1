/*
 * Presenter for the play-content contract view, built by constructor injection. It takes an
 * HttpApi and a Context and keeps both in fields, with RxPresenter typed to
 * PlayContentContract.View as its base.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.PlayContentContract;

import javax.inject.Inject;

public class PlayContentPresenter extends RxPresenter<PlayContentContract.View>
        implements PlayContentContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public PlayContentPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
