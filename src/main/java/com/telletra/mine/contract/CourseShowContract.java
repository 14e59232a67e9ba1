/*
 * Pairs a paged request for CourseShowBean data with the view callbacks that receive its outcome.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.CourseShowBean;

/**
 * <p>name：CourseShowContract<p>
 * <p>status：约课展示列表的契约类<p>
 */

public interface CourseShowContract {
    interface View extends BaseView {

        void getCourseShowListSuccess(CourseShowBean courseShowBean, int currentPage);

        /**
         * Failure carries the page number too, so the view can tell which page failed, not only
         * that one did.
         */
        void getCourseShowListFailed(int currentPage);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseShowList(int page);
    }
}
