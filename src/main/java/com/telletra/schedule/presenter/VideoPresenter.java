/*
 * Presenter for the video contract view, built by constructor injection. It takes an HttpApi and a
 * Context and keeps both in fields, with RxPresenter typed to VideoContract.View as its base.
 */
package com.telletra.schedule.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.schedule.contract.VideoContract;

import javax.inject.Inject;

public class VideoPresenter extends RxPresenter<VideoContract.View>
        implements VideoContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public VideoPresenter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
