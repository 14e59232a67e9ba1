/*
 * Serves the scheduler view in three ways: it loads the schedule entries of a given month, saves
 * feedback on one entry and fetches the feedback already stored for an entry. Each method puts its
 * arguments as strings into the base parameter map from AppUtil and adds a header map built from
 * the phone number kept in SpUtils. It then sends the HttpApi call through NetUtils.postMethod and
 * registers the subscription with addSubscribe. Some arguments are kept by the listener only so
 * they can be handed back to the view with the result.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.GetCourseFollowBean;
import com.telletra.common_library.bean.SaveCourseFollowBean;
import com.telletra.common_library.bean.SchedulingMonthListBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.contract.SchedulerContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class SchedulerPreseneter extends RxPresenter<SchedulerContract.View> implements SchedulerContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public SchedulerPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getSchedulingMonthList(int year, int month) {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        // The year and month are sent as given; month 3 goes out as "3", not "03". Neither value
        // is range-checked here.
        params.put("year", "" + year);
        params.put("month", "" + month);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getSchedulingMonthList(headMap, params), context, mView, new NetUtils.BaseNetListener<SchedulingMonthListBean>() {

            @Override
            public void onSuccess(SchedulingMonthListBean bean) {
                mView.getSchedulingMonthListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The failed year and month are passed back so the view knows which month could
                // not be loaded.
                mView.getSchedulingMonthListFailed(year, month);
            }
        }));
    }

    @Override
    public void saveCourseFeedBack(final String schedulingInfoNo, String content, String level) {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        // Sent to the saveCourseFollow endpoint, with all three values as strings under
        // schedulingInfoNo, content and level.
        params.put("schedulingInfoNo", "" + schedulingInfoNo);
        params.put("content", "" + content);
        params.put("level", "" + level);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.saveCourseFollow(headMap, params), context, mView, new NetUtils.BaseNetListener<SaveCourseFollowBean>() {

            @Override
            public void onSuccess(SaveCourseFollowBean bean) {
                // schedulingInfoNo is echoed back so the view can tell which entry had its
                // feedback saved.
                mView.saveCourseFeedBackSuccess(bean, schedulingInfoNo);
            }

            @Override
            public void onError(Throwable e) {
                mView.saveCourseFeedBackFailed();
            }
        }));
    }

    @Override
    public void getCourseFollow(final String schedulingInfoNo, final SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingVoBean) {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        params.put("schedulingInfoNo", "" + schedulingInfoNo);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getCourseFollow(headMap, params), context, mView, new NetUtils.BaseNetListener<GetCourseFollowBean>() {

            @Override
            public void onSuccess(GetCourseFollowBean bean) {
                // schedulingVoBean never goes to the server. It is only paired with the response
                // so the view can match the feedback to that schedule entry.
                mView.getCourseFollowSuccess(bean, schedulingVoBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getCourseFollowFailed();
            }
        }));
    }
}
