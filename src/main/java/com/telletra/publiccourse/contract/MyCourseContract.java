/*
 * Pairs a presenter that requests one page of a student's course list with a view that receives
 * either the list or a failure, each tagged with the requested page number.
 */
package com.telletra.publiccourse.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.MyCourseListBean;

public interface MyCourseContract {

    interface Presenter extends BasePresenter<View> {

        void getMyCourseList(int pageNum, String studentId);

    }

    interface View extends BaseView {

        void getMyCourseListSuccess(MyCourseListBean myCourseListBean, int pageNumber);

        void getMyCourseListFailed(int pageNumber);

    }
}
