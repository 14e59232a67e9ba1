/*
 * Drives the teacher scheduler view: it pages through the scheduling list, loads the state of one
 * schedule entry and checks for an app update. Requests go through NetUtils.postMethod with a base
 * parameter map from AppUtil and are registered with addSubscribe from RxPresenter. The first two
 * methods build their header with AppUtil.getTeacherHeadMap, while checkUpdate uses
 * AppUtil.getHeadMap, and both are keyed on the phone number kept in SpUtils. Outcomes reach the
 * view only through its success and failure callbacks.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.CourseStateBean;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.contract.TeacherSchedulerContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class TeacherSchedulerPreseneter extends RxPresenter<TeacherSchedulerContract.View> implements TeacherSchedulerContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public TeacherSchedulerPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getTeacherSchedulerData(int pageNum) {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        // Unlike the public course list, this request puts no pageSize into the map.
        params.put("pageNum", "" + pageNum);
        // Teacher requests take their header from getTeacherHeadMap rather than getHeadMap.
        Map<String, String> headMap = AppUtil.getTeacherHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getSchedulingList(headMap, params), context, mView, new NetUtils.BaseNetListener<TeacherSchedulerBean>() {

            @Override
            public void onSuccess(TeacherSchedulerBean bean) {
                // pageNum is echoed on both success and failure so the view knows which page the
                // result or failure belongs to.
                mView.getTeacherSchedulerDataSuccess(bean, pageNum);
            }

            @Override
            public void onError(Throwable e) {
                mView.getTeacherSchedulerDataFailed(pageNum);
            }
        }));
    }

    @Override
    public void getCourseState(String schedulingInfoNo) {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        params.put("schedulingInfoNo", "" + schedulingInfoNo);
        Map<String, String> headMap = AppUtil.getTeacherHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getCourseState(headMap, params), context, mView, new NetUtils.BaseNetListener<CourseStateBean>() {

            @Override
            public void onSuccess(CourseStateBean bean) {
                mView.getCourseStateSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getCourseStateFailed();
            }
        }));
    }

    @Override
    public void checkUpdate() {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        // Uses getHeadMap, the same header as the other presenters' update checks, and not the
        // teacher header used above.
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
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
