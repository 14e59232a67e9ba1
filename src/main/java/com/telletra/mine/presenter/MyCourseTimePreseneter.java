/*
 * Requests the course-time list for the student whose id is stored in SpUtils and hands the
 * result, or a failure signal, to the view. getMyCourseTimeList puts stuId into a sorted parameter
 * map and builds a header map from the stored phone. It posts both through NetUtils and registers
 * the subscription with addSubscribe.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.MyCourseTimeBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.MyCourseTimeContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 功能描述: 我的课程的Presenter层
 */
public class MyCourseTimePreseneter extends RxPresenter<MyCourseTimeContract.View> implements MyCourseTimeContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public MyCourseTimePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getMyCourseTimeList() {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // Concatenation turns whatever getUserId returns into text, so an id of 42 is sent as "42"
        // and a null object as "null".
        paramMap.put("stuId", "" + SpUtils.getUserId());
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getMyCourseTimeList(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<MyCourseTimeBean>() {
            @Override
            public void onSuccess(MyCourseTimeBean bean) {
                // The parsed MyCourseTimeBean is forwarded unchanged; any checking of its contents
                // is left to the view.
                mView.getMyCourseTimeListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The error is discarded, so the view cannot tell one kind of failure from
                // another.
                mView.getMyCourseTimeListFailed();
            }
        }));
    }
}
