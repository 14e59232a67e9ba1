/*
 * Sends the three requests of the test-course booking screen: the grade list, the subjects of one
 * grade, and saving the chosen grade and subject with a source. Each method builds a TreeMap of
 * body parameters and a header map from the stored phone. It passes the HttpApi call and a
 * listener to NetUtils.postMethod and registers the returned subscription with addSubscribe. The
 * listener forwards the reply to the matching success or failed method of mView.
 */
package com.telletra.home.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.GradeListBean;
import com.telletra.common_library.bean.SaveStudentMoveBean;
import com.telletra.common_library.bean.SubjectListBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.home.contract.TestCourseReservationContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 测试课预约
 **/
public class TestCourseReservationPreseneter extends RxPresenter<TestCourseReservationContract.View> implements TestCourseReservationContract.Presenter{

    private HttpApi httpApi;
    private Context mContext;

    @Inject
    public TestCourseReservationPreseneter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }

    /**
     * 获取年级列表
     */
    @Override
    public void getGrade() {
        TreeMap map = AppUtil.getParamMap(false,"");
        // Only this header map is built with false as its first argument; getSubject and
        // saveStudentMove pass true.
        Map headMap = AppUtil.getHeadMap(false, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getGrade(headMap, map), mContext, mView, new NetUtils.BaseNetListener<GradeListBean>() {
            @Override
            public void onSuccess(GradeListBean bean) {
                mView.getGradeSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getGradeFailed();
            }
        }));
    }

    /**
     * 获取课程列表
     * @param gradeId
     */
    @Override
    public void getSubject(String gradeId) {
        TreeMap map = AppUtil.getParamMap(false,"");
        // Concatenating with "" turns a null gradeId into the text "null" rather than failing, so
        // a request is still sent.
        map.put("gradeId",""+gradeId);
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getSubject(headMap, map), mContext, mView, new NetUtils.BaseNetListener<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean bean) {
                mView.getSubjectSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getSubjectFailed();
            }
        }));
    }

    /**
     * 保存用户信息
     * @param gradeId
     * @param subjectId
     */
    @Override
    public void saveStudentMove(String gradeId, String gradeName,String subjectId,String subjectName, String source) {
        TreeMap map = AppUtil.getParamMap(false,"");
        map.put("gradeId",""+gradeId);
        map.put("gradeName",""+gradeName);
        // Map keys are case-sensitive, and TreeMap sorts them in String order, so the capitalised
        // subject keys come first: SubjectId, SubjectName, gradeId, gradeName, source, interleaved
        // with whatever keys the base map already holds. Changing a key's case changes both its
        // name and its position.
        map.put("SubjectId",""+subjectId);
        map.put("SubjectName",""+subjectName);
        map.put("source",""+source);
        Map headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.saveStudentMove(headMap, map), mContext, mView, new NetUtils.BaseNetListener<SaveStudentMoveBean>() {
            @Override
            public void onSuccess(SaveStudentMoveBean bean) {
                mView.saveStudentMoveSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.saveStudentMoveFailed();
            }
        }));
    }
}
