/*
 * Pairs sending one advice string with callbacks. Success hands the view a BaseBean, while failure
 * gives no detail about why the submission failed.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

/**
 * <p>name：FeedBackContract</p>
 * <p>status：反馈意见的契约类</p>
 */

public interface FeedBackContract {
    interface View extends BaseView {

        void feedBackMethodSuccess(BaseBean baseBean);

        void feedBackMethodFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void feedBackMethod(String advice);
    }
}
