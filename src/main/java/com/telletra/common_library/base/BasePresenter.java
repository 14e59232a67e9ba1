/*
 * The contract a presenter keeps with its view: attachView when the view is ready, detachView when
 * it goes away.
 */
package com.telletra.common_library.base;

/**
 * description:MVP中Presenter的基类
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
