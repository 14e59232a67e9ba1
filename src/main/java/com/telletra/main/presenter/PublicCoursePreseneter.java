/*
 * Fetches the data behind the public course screen: the grade and subject lists, one page of
 * courses filtered by grade and subject, and the banner list. Every request uses a base parameter
 * map from AppUtil and a header map from the phone number kept in SpUtils. Each goes through
 * NetUtils.postMethod and is registered with addSubscribe from RxPresenter. A request's listener
 * captures its arguments and passes them back to the view with the result, so the view can tell
 * which load or page the answer belongs to.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.BannerListBean;
import com.telletra.common_library.bean.GradeAndSubjectListBean;
import com.telletra.common_library.bean.PublicCourseDataBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.contract.PublicCourseContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class PublicCoursePreseneter extends RxPresenter<PublicCourseContract.View> implements PublicCourseContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public PublicCoursePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getGradeAndSubjectList(boolean isFirstLoad) {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getGradeAndSubjectList(headMap, params), context, mView, new NetUtils.BaseNetListener<GradeAndSubjectListBean>() {

            @Override
            public void onSuccess(GradeAndSubjectListBean bean) {
                // isFirstLoad is never sent to the server. It is only echoed back so the view can
                // handle the first load apart from later ones.
                mView.getGradeAndSubjectListSuccess(bean, isFirstLoad);
            }

            @Override
            public void onError(Throwable e) {
                mView.getGradeAndSubjectListFailed();
            }
        }));
    }

    @Override
    public void getPublicCourseData(int pageNum, String gradeId, String subjectId) {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        params.put("pageNum", "" + pageNum);
        // The page size is fixed at 10 rows, and pageNum is sent as a string.
        params.put("pageSize", "10");
        // Grade ids "0" and "-1" both mean no grade filter. For example, gradeId "3" adds
        // gradeId=3, while "0" or "-1" leaves the key out.
        if (!"0".equals("" + gradeId) && !"-1".equals(gradeId)) {
            params.put("gradeId", "" + gradeId);
        }
        // Only "0" drops the subject filter, so a subjectId of "-1" is still sent.
        if (!"0".equals("" + subjectId)) {
            params.put("subjectId", "" + subjectId);
        }
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getPublicCourseData(headMap, params), context, mView, new NetUtils.BaseNetListener<PublicCourseDataBean>() {

            @Override
            public void onSuccess(PublicCourseDataBean bean) {
                mView.getPublicCourseDataSuccess(bean, pageNum, subjectId);
            }

            @Override
            public void onError(Throwable e) {
                mView.getPublicCourseDataFailed(pageNum, subjectId);
            }
        }));
    }

    @Override
    public void getBannerData() {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getBannerData(headMap, params), context, mView, new NetUtils.BaseNetListener<BannerListBean>() {

            @Override
            public void onSuccess(BannerListBean bean) {
                mView.getBannerDataSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getBannerDataFailed();
            }
        }));
    }
}
