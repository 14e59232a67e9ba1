/*
 * Pairs a presenter that issues three requests about one course and student (course details,
 * contacting a teacher, sharing the course) with a view that gets one success or one failure
 * callback for each. Each request has its own callback pair, so the view can tell which call
 * finished.
 */
package com.telletra.publiccourse.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.ContactTeacherBean;
import com.telletra.common_library.bean.CourseShareBean;
import com.telletra.common_library.bean.VideoListBean;

public interface PublicCourseDetailContract {

    interface Presenter extends BasePresenter<View> {

        void getCourseDetails(String courseId, String studentId);

        void contactTeacher(String contactId,
                            String studentId,
                            String contactType);

        /**
         * The share request takes the course and the student, and its result arrives as a
         * CourseShareBean.
         */
        void courseShare(String courseId, String studentId);
    }

    interface View extends BaseView {

        void getCourseDetailsSuccess(VideoListBean mCourseDetailBean);

        /**
         * Failure callbacks carry no argument, so no error detail reaches the view.
         */
        void getCourseDetailsFailed();

        void contactTeacherSuccess(ContactTeacherBean mContactTeacherBean);

        void contactTeacherFailed();

        void courseShareSuccess(CourseShareBean mCourseShareBean);

        void courseShareFailed();

    }
}
