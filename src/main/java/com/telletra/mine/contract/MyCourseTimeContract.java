/*
 * Pairs a parameterless request for the user's course count list with callbacks: a
 * MyCourseTimeBean on success and nothing on failure. RefundCourseContract uses the same bean
 * type.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.MyCourseTimeBean;

/**
 * <p>name：MyCourseTimeContract</p>
 * <p>status：我的课程次数的契约类</p>
 */

public interface MyCourseTimeContract {
    interface View extends BaseView {
        void getMyCourseTimeListSuccess(MyCourseTimeBean myCourseTimeBean);

        void getMyCourseTimeListFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getMyCourseTimeList();
    }
}
