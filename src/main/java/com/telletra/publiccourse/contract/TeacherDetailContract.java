/*
 * Pairs a presenter that loads a teacher's profile for a student, pages through that teacher's
 * detail list and contacts the teacher with a view that gets a success or failure callback for
 * each request. The list callbacks carry the requested page number back to the view.
 */
package com.telletra.publiccourse.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.ContactTeacherBean;
import com.telletra.common_library.bean.TeacherDetailListBean;
import com.telletra.common_library.bean.TeacherInfoBean;

public interface TeacherDetailContract {

    interface Presenter extends BasePresenter<View> {

        void getTeacherInfo(String teacherId, String studentId);

        /**
         * Unlike the other two requests, this one takes no student id.
         */
        void getTeacherDetailList(int pageNumber, String teacherId);

        void contactTeacher(String contactId,
                            String studentId,
                            String contactType);
    }

    interface View extends BaseView {

        void getTeacherInfoSuccess(TeacherInfoBean mTeacherInfoBean);

        void getTeacherInfoFailed();

        void getTeacherDetailListSuccess(TeacherDetailListBean mTeacherDetailListBean, int pageNumber);

        void getTeacherDetailListFailed(int pageNumber);

        void contactTeacherSuccess(ContactTeacherBean mContactTeacherBean);

        void contactTeacherFailed();

    }
}
