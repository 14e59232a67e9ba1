/*
 * Sends the three requests of the course detail screen: loading the course, contacting a teacher
 * and fetching share data. Each method follows the same path: a TreeMap of parameters from
 * AppUtil.getParamMap plus its own keys, a header map built from the phone value stored by
 * SpUtils, a post through NetUtils on the injected HttpApi, and a listener that calls the matching
 * success or failure method on mView. Each resulting subscription is passed to addSubscribe from
 * RxPresenter.
 */
package com.telletra.publiccourse.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.ContactTeacherBean;
import com.telletra.common_library.bean.CourseShareBean;
import com.telletra.common_library.bean.VideoListBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.publiccourse.contract.PublicCourseDetailContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 课程详情
 */
public class PublicCourseDetailPreseneter extends RxPresenter<PublicCourseDetailContract.View> implements PublicCourseDetailContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public PublicCourseDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * On success the whole VideoListBean goes to the view. The failure callback carries no detail
     * because the Throwable is not passed on.
     */
    @Override
    public void getCourseDetails(String courseId, String studentId) {
        // Prefixing with "" makes a null id the string "null" rather than a null map value.
        TreeMap params = AppUtil.getParamMap(false, "");
        params.put("courseId", "" + courseId);
        params.put("studentId", "" + studentId);

        Map heads = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getCourseDetails(heads, params), context, mView, new NetUtils.BaseNetListener<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean bean) {
                mView.getCourseDetailsSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getCourseDetailsFailed();
            }
        }));
    }

    /**
     * All three values are sent as given; contactType is not checked here. On failure the view is
     * told only that the request failed.
     */
    @Override
    public void contactTeacher(String contactId, String studentId, String contactType) {
        TreeMap params = AppUtil.getParamMap(false, "");
        params.put("contactId", "" + contactId);
        params.put("studentId", "" + studentId);
        params.put("contactType", "" + contactType);

        Map heads = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.contactTeacher(heads, params), context, mView, new NetUtils.BaseNetListener<ContactTeacherBean>() {
            @Override
            public void onSuccess(ContactTeacherBean bean) {
                mView.contactTeacherSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.contactTeacherFailed();
            }
        }));
    }

    /**
     * Takes the same keys as getCourseDetails but calls the share endpoint and hands a
     * CourseShareBean to the view.
     */
    @Override
    public void courseShare(String courseId, String studentId) {
        TreeMap params = AppUtil.getParamMap(false, "");
        params.put("courseId", "" + courseId);
        params.put("studentId", "" + studentId);

        Map heads = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.courseShare(heads, params), context, mView, new NetUtils.BaseNetListener<CourseShareBean>() {
            @Override
            public void onSuccess(CourseShareBean bean) {
                mView.courseShareSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.courseShareFailed();
            }
        }));
    }
}
