package com.telletra.login.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

public interface ForgetPasswordSecondContract {
    interface View extends BaseView {

        void setNewPasswordMethodSuccess(BaseBean bean);

        void setNewPasswordMethodFailed();
    }

    /**
     * type uses the same "0"/"1" strings as getVerifyCodeMethod; here "1" means resetting a
     * forgotten password.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 修改密码
         *
         * @param password 密码
         * @param type     0：注册   1：忘记密码重新设置密码
         * @param phone    电话号码
         */
        void setNewPasswordMethod(String password, String type, String phone);

    }
}
