/*
 * Requests one page of a student's courses and reports the outcome to the attached view. The call
 * builds a sorted parameter map and a header map from the phone value kept by SpUtils, posts them
 * through NetUtils on the injected HttpApi, and hands the resulting subscription to addSubscribe
 * from RxPresenter.
 */
package com.telletra.publiccourse.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.MyCourseListBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.publiccourse.contract.MyCourseContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 我的课程
 */
public class MyCoursePreseneter extends RxPresenter<MyCourseContract.View> implements MyCourseContract.Presenter {
    private Context context;
    private HttpApi httpApi;

    @Inject
    public MyCoursePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * The page size is fixed at 10, so pageNum 3 asks for the third block of 10 courses. Both
     * callbacks pass pageNum back, so the view learns which page an answer or a failure belongs
     * to. The Throwable is dropped on error.
     */
    @Override
    public void getMyCourseList(int pageNum, String studentId) {
        // TreeMap keeps the keys in sorted order; pageNum, pageSize and studentId are added to
        // whatever getParamMap puts in it.
        TreeMap params = AppUtil.getParamMap(false, "");
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "10");
        params.put("studentId", "" + studentId);
        Map heads = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getMyCourseList(heads, params), context, mView, new NetUtils.BaseNetListener<MyCourseListBean>() {
            @Override
            public void onSuccess(MyCourseListBean bean) {
                mView.getMyCourseListSuccess(bean, pageNum);
            }

            @Override
            public void onError(Throwable e) {
                mView.getMyCourseListFailed(pageNum);
            }
        }));
    }
}
