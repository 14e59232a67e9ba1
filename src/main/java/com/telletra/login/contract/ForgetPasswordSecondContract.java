/*
 * Pairs the view and presenter for setting a new password. The presenter takes the phone number,
 * the new password and its confirmation. The view then gets either a BaseBean on success or a
 * failure callback that carries no details.
 */
package com.telletra.login.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

public interface ForgetPasswordSecondContract {
    interface View extends BaseView {

        void setNewPasswordMethodSuccess(BaseBean bean);

        void setNewPasswordMethodFailed();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 修改密码
         *
         * @param phone           电话号码
         * @param password        密码
         * @param confirmPassword 确认密码
         */
        void setNewPasswordMethod(String phone, String password, String confirmPassword);

    }
}
