/*
 * Defines the calls between a test-course reservation screen and its presenter. The presenter
 * loads grades, loads subjects for a chosen grade id, and saves a reservation from grade and
 * subject ids, their names and a source string. For each request the view has a success callback
 * that carries the returned bean and a failure callback that takes no argument.
 */
package com.telletra.home.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.GradeListBean;
import com.telletra.common_library.bean.SaveStudentMoveBean;
import com.telletra.common_library.bean.SubjectListBean;

public interface TestCourseReservationContract {

    interface View extends BaseView {

        //获取年级列表成功
        void getGradeSuccess(GradeListBean gradeListBean);
        //获取年级列表失败
        void getGradeFailed();

        //获取科目列表成功
        void getSubjectSuccess(SubjectListBean subjectListBean);
        //获取科目列表失败
        void getSubjectFailed();

        //获取预约信息成功
        void saveStudentMoveSuccess(SaveStudentMoveBean saveStudentMoveBean);
        //获取预约信息失败
        void saveStudentMoveFailed();

    }

    interface Presenter extends BasePresenter<View> {
        //获取年级列表
        void getGrade();
        //获取科目列表
        void getSubject(String gradeID);

        //预约信息
        void saveStudentMove(String gradeId,String gradeName,String subjectId,String subjectName,String source);
    }

}
