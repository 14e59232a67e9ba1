/*
 * Holds the attached view and collects the Disposables of running Rx requests, so that detachView
 * can dispose of all of them at once.
 */
package com.telletra.common_library.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * description:管理网络请求的订阅，View解绑时取消所有未完成的请求
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable disposable) {
        // Created on the first subscription only, so a presenter that never subscribes never
        // allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            // clear() disposes of the held subscriptions but leaves the container usable, so the
            // presenter can be attached again and can subscribe anew.
            mCompositeDisposable.clear();
        }
        this.mView = null;
    }
}
