/*
 * Loads the course id list and checks for an app update on behalf of the main view. Both methods
 * follow one pattern: a base parameter map from AppUtil, a header map built from the phone number
 * kept in SpUtils, and an HttpApi call sent through NetUtils.postMethod. A listener forwards the
 * bean to the view's success method, or calls its failure method without the error. Each
 * subscription is handed to addSubscribe from RxPresenter.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.CourseIdBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.contract.MainContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private HttpApi httpApi;
    private Context context;
    private RxPermissions rxPermissions;

    @Inject
    public MainPresenter(HttpApi httpApi, RxPermissions rxPermissions, Context context) {
        this.httpApi = httpApi;
        this.rxPermissions = rxPermissions;
        this.context = context;
    }

    @Override
    public void getCourseIds() {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        // The true flag and the stored phone number go to AppUtil.getHeadMap, and checkUpdate
        // builds its header the same way.
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getCourseIds(headMap, params), context, mView, new NetUtils.BaseNetListener<CourseIdBean>() {

            @Override
            public void onSuccess(CourseIdBean bean) {
                mView.getCourseIdsSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getCourseIdsFailed();
            }
        }));
    }

    @Override
    public void checkUpdate() {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        // Uses the same updateVersion endpoint and header building as the checkUpdate methods of
        // the mine and teacher scheduler presenters.
        addSubscribe(NetUtils.postMethod(httpApi.updateVersion(headMap, params), context, mView, new NetUtils.BaseNetListener<UpdateVersionBean>() {

            @Override
            public void onSuccess(UpdateVersionBean bean) {
                mView.checkUpdateSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.checkUpdateFailed();
            }
        }));
    }
}
