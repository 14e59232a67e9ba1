/*
 * Requests the refund course-time list for the student id stored in SpUtils and passes the parsed
 * MyCourseTimeBean, or a failure signal, to the view. It builds the same stuId parameter map and
 * phone-based header map as the course-time list, but calls a different HttpApi endpoint. The
 * subscription is registered through addSubscribe.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.MyCourseTimeBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.RefundCourseContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class RefundCoursePreseneter extends RxPresenter<RefundCourseContract.View> implements  RefundCourseContract.Presenter{
    private HttpApi httpApi;
    private Context context;

    @Inject
    public RefundCoursePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getRefundCourseTimeList() {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // The id is turned into text by concatenation, so 42 becomes "42" and a null object
        // becomes "null".
        paramMap.put("stuId", SpUtils.getUserId()+"");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getRefundCourseTimeList(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<MyCourseTimeBean>() {

            @Override
            public void onSuccess(MyCourseTimeBean bean) {
                // The response uses the same bean type as the regular course-time list, so the
                // view can render both with one model.
                mView.getRefundCourseTimeListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The error is dropped, and the view receives only the failed callback.
                mView.getRefundCourseTimeListFailed();
            }
        }));
    }
}
