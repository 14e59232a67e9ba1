/*
 * Pairs the teacher scheduling screen's presenter with its view for three requests: paged teacher
 * schedule data, the state of a lesson named by its schedulingInfoNo, and the version update
 * check.
 */
package com.telletra.main.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.CourseStateBean;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.bean.UpdateVersionBean;

/**
 * description:老师入口进入的排课页面契约类
 */
public interface TeacherSchedulerContract {
    interface Presenter extends BasePresenter<View>{
        //获取老师排课数据(分页查询)
        void getTeacherSchedulerData(int pageNumber);
        //课马开课
        void getCourseState(String schedulingInfoNo);
        //检查版本更新
        void checkUpdate();
    }

    /**
     * Both schedule callbacks carry the requested page number, so the view can tell which page a
     * result or failure belongs to; for example, a failure for page 3 can be requested again as
     * page 3. The course state and version callbacks carry no request data.
     */
    interface View extends BaseView{
        //获取老师排课数据成功
        void getTeacherSchedulerDataSuccess(TeacherSchedulerBean bean, int pageNumber);
        //获取老师排课数据失败
        void getTeacherSchedulerDataFailed(int pageNumber);
        //课马开课成功
        void getCourseStateSuccess(CourseStateBean bean);
        //课马开课失败
        void getCourseStateFailed();
        //版本更新成功
        void checkUpdateSuccess(UpdateVersionBean bean);
        //版本更新失败
        void checkUpdateFailed();
    }
}
