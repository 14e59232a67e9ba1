package com.telletra.login.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

public interface ForgetPasswordContract {
    /**
     * checkCodeSuccess hands the checked phone and code back together with the result. The Failed
     * callbacks carry no details.
     */
    interface View extends BaseView {
        /**
         * 获取验证码结果
         *
         * @param bean
         */
        void getVerifyCodeMethodSuccess(BaseBean bean);

        void getVerifyCodeMethodFailed();

        /**
         * 验证码校验结果
         *
         * @param bean
         * @param phone
         * @param code
         */
        void checkCodeSuccess(BaseBean bean, String phone, String code);

        void checkCodeFailed();

    }

    /**
     * type is passed as text, so the values are the strings "0" and "1", not the integers 0 and 1.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取手机验证码
         *
         * @param phone 电话号码
         * @param type  0：注册  1：忘记密码
         */
        void getVerifyCodeMethod(String phone, String type);

        /**
         * 验证码校验
         *
         * @param phone
         * @param code
         */
        void checkCodeMethod(String phone, String code);
    }
}
