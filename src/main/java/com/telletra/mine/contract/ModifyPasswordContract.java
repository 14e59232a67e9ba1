/*
 * Pairs a password change, which takes the old password and the new one entered twice, with
 * callbacks. Neither callback carries the passwords back, and failure carries no reason.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

/**
 * <p>name：ModifyPasswordContract</p>
 * <p>status：修改密码的契约类</p>
 */

public interface ModifyPasswordContract {
    interface View extends BaseView {
        void modifyPasswordMethodSuccess(BaseBean baseBean);

        void modifyPasswordMethodFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void modifyPasswordMethod(String old_pass, String new_pass, String again_pass);
    }
}
