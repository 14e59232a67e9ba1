package com.telletra.main.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.GetCourseFollowBean;
import com.telletra.common_library.bean.SaveCourseFollowBean;
import com.telletra.common_library.bean.SchedulingMonthListBean;

/**
 * Monthly schedule, and saving or reading feedback for one course.
 */
public interface SchedulerContract {
    /**
     * month and year are passed separately. The token is given explicitly for the feedback calls
     * only.
     */
    interface Presenter extends BasePresenter<View>{
        //获取排课数据
        void getSchedulingMonthList(int month,int year);
        //保存课程反馈
        void saveCourseFeedBack(String token, String courseId,String feedbackContent);
        //获取课程反馈
        void getCourseFollow(String token, SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingVoBean);
    }

    interface View extends BaseView{
        void getSchedulingMonthListSuccess(SchedulingMonthListBean bean);
        /**
         * month and year are returned so the failed month can be requested again.
         */
        void getSchedulingMonthListFailed(int month,int year);
        /**
         * The submitted feedback text is passed back alongside the server result.
         */
        void saveCourseFeedBackSuccess(SaveCourseFollowBean bean,String feedback);
        void saveCourseFeedBackFailed();
        /**
         * The same SchedulingVoBean given to getCourseFollow comes back here, tying the feedback
         * to its course entry.
         */
        void getCourseFollowSuccess(GetCourseFollowBean bean, SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingBean);
        void getCourseFollowFailed();
    }
}
