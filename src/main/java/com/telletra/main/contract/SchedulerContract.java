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
     * year and month are passed separately. The feedback calls name the lesson by its
     * schedulingInfoNo.
     */
    interface Presenter extends BasePresenter<View>{
        //获取排课数据
        void getSchedulingMonthList(int year,int month);
        //保存课程反馈
        void saveCourseFeedBack(String schedulingInfoNo, String content,String level);
        //获取课程反馈
        void getCourseFollow(String schedulingInfoNo, SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingVoBean);
    }

    interface View extends BaseView{
        void getSchedulingMonthListSuccess(SchedulingMonthListBean bean);
        /**
         * year and month are returned so the failed month can be requested again.
         */
        void getSchedulingMonthListFailed(int year,int month);
        /**
         * The lesson's schedulingInfoNo is passed back alongside the server result.
         */
        void saveCourseFeedBackSuccess(SaveCourseFollowBean bean,String schedulingInfoNo);
        void saveCourseFeedBackFailed();
        /**
         * The same SchedulingVoBean given to getCourseFollow comes back here, tying the feedback
         * to its course entry.
         */
        void getCourseFollowSuccess(GetCourseFollowBean bean, SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingBean);
        void getCourseFollowFailed();
    }
}
