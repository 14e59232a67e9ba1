/*
 * Loads the planned courses belonging to one order and forwards the result or a failure to the
 * view. The order id is the only parameter added to the map from getParamMap, headers come from
 * the phone stored in SpUtils, and the subscription is registered with addSubscribe.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.HavePlanCourseBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.HavePlanCourseContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class HavePlanCoursePreseneter extends RxPresenter<HavePlanCourseContract.View> implements HavePlanCourseContract.Presenter{

    private HttpApi httpApi;
    private Context context;

    @Inject
    public HavePlanCoursePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getHavePlanCourseList(String orderId) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // The id is sent as given, and a null orderId becomes the text "null". Neither callback
        // receives the id, so the view has to track which order it asked for.
        params.put("orderId", ""+orderId);
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getHavePlanCourseList(headers, params), context, mView, new NetUtils.BaseNetListener<HavePlanCourseBean>() {
            @Override
            public void onSuccess(HavePlanCourseBean havePlanCourseBean) {
                mView.getHavePlanCourseListSuccess(havePlanCourseBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getHavePlanCourseListFailed();
            }
        }));
    }
}
