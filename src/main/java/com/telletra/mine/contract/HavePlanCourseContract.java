package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.HavePlanCourseBean;

/**
 * <p>name：HavePlanCourseContract</p>
 * <p>status：拥有有效期课程的契约类</p>
 */

public interface HavePlanCourseContract {
    interface View extends BaseView {

        void getHavePlanCourseListSuccess(HavePlanCourseBean havePlanCourseBean);

        void getHavePlanCourseListFailed();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Neither callback reports which order a result or failure belongs to.
         */
        void getHavePlanCourseList(String orderId);
    }
}
