/*
 * Pairs a nickname change with callbacks. Success takes a BaseBean plus a user_name, the same
 * parameter setNameMethod receives; failure carries nothing.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

/**
 * <p>name：EditNameContract</p>
 * <p>status：修改昵称的契约类</p>
 */

public interface EditNameContract {
    interface View extends BaseView {
        void setNameMethodSuccess(BaseBean baseBean, String user_name);

        void setNameMethodFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void setNameMethod(String user_name);
    }
}
