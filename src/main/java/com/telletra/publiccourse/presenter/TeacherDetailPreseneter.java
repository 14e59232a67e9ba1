/*
 * Sends the requests of the teacher detail screen: the teacher's profile, a paged list of that
 * teacher's items and a contact request. Every method builds a TreeMap of parameters from
 * AppUtil.getParamMap, a header map from the phone value stored by SpUtils, posts them with
 * NetUtils on the injected HttpApi, and routes the answer to a success or failure method on mView.
 * Subscriptions are passed to addSubscribe from RxPresenter.
 */
package com.telletra.publiccourse.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.ContactTeacherBean;
import com.telletra.common_library.bean.TeacherDetailListBean;
import com.telletra.common_library.bean.TeacherInfoBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.publiccourse.contract.TeacherDetailContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 讲师详情
 */
public class TeacherDetailPreseneter extends RxPresenter<TeacherDetailContract.View> implements TeacherDetailContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public TeacherDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * Both ids are sent as text; a null id becomes "null" because of the "" prefix. The failure
     * callback receives no error detail.
     */
    @Override
    public void getTeacherInfo(String teacherId, String studentId) {
        TreeMap params = AppUtil.getParamMap(false, "");
        params.put("teacherId", "" + teacherId);
        params.put("studentId", "" + studentId);

        Map heads = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getTeacherInfo(heads, params), context, mView, new NetUtils.BaseNetListener<TeacherInfoBean>() {
            @Override
            public void onSuccess(TeacherInfoBean bean) {
                mView.getTeacherInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getTeacherInfoFailed();
            }
        }));
    }

    /**
     * The page size is fixed at 10, so pageNum 2 asks for the second block of 10. Both callbacks
     * return pageNum, so the view can tell which page a result or failure belongs to.
     */
    @Override
    public void getTeacherDetailList(int pageNum, String teacherId) {
        TreeMap params = AppUtil.getParamMap(false, "");
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "10");
        params.put("teacherId", "" + teacherId);

        Map heads = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getTeacherDetailList(heads, params), context, mView, new NetUtils.BaseNetListener<TeacherDetailListBean>() {
            @Override
            public void onSuccess(TeacherDetailListBean bean) {
                mView.getTeacherDetailListSuccess(bean, pageNum);
            }

            @Override
            public void onError(Throwable e) {
                mView.getTeacherDetailListFailed(pageNum);
            }
        }));
    }

    /**
     * Sends the same keys to the same HttpApi.contactTeacher endpoint as the course detail
     * presenter, with the result going to this screen's view.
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
}
