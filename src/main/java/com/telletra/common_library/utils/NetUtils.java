/*
 * Subscribes an RxJava request on an io thread and hands each result or error to a BaseNetListener
 * on the Android main thread.
 */
package com.telletra.common_library.utils;

import android.content.Context;

import com.telletra.common_library.base.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求工具：在io线程发请求，在主线程回调结果
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * 订阅请求；返回的Disposable交给Presenter管理，View解绑时取消
     */
    public static <T> Disposable postMethod(Observable<T> observable, Context context, BaseView view, final BaseNetListener<T> listener) {
        // subscribeOn puts the request itself on an io thread, while observeOn moves only the
        // callbacks to the main thread, so listener code may update views.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError);
    }

    /**
     * 请求结果回调
     */
    public interface BaseNetListener<T> {
        void onSuccess(T t);

        void onError(Throwable e);
    }
}
