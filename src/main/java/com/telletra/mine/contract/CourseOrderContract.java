package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.CourseOrderListBean;

/**
 * <p>status：课程订单列表的契约类</p>
 */

public interface CourseOrderContract {
    /**
     * The two list variants each have their own success and failure callbacks, and every callback
     * reports the page it belongs to.
     */
    interface View extends BaseView {
        void getAllOrderListSuccess(CourseOrderListBean courseOrderListBean, int currentPage);

        void getAllOrderListFailed(int currentPage);

        void getWaitOrderListSuccess(CourseOrderListBean courseOrderListBean, int currentPage);

        void getWaitOrderListFailed(int currentPage);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * payState is a String, while the page goes out and comes back as an int.
         */
        void getOrderList(int pageNum, String payState);
    }
}
