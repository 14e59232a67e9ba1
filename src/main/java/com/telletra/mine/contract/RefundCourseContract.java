/*
 * Pairs a parameterless request for refundable course time with callbacks. It uses
 * MyCourseTimeBean, the same result type as MyCourseTimeContract.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.MyCourseTimeBean;

/**
 * <p>name：RefundCourseContract</p>
 * <p>status：有效期退款课程的契约类</p>
 */

public interface RefundCourseContract {
    interface View extends BaseView {
        void getRefundCourseTimeListSuccess(MyCourseTimeBean myCourseTimeBean);

        void getRefundCourseTimeListFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getRefundCourseTimeList();
    }
}
