package com.telletra.login.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.LoginBean;

public interface LoginContract {
    /**
     * Both login paths report success with a LoginBean plus the account or phone that was used.
     * Failures carry nothing.
     */
    interface View extends BaseView {
        /**
         * 密码登录结果
         *
         * @param bean
         * @param account 账号
         */
        void loginPassMethodSuccess(LoginBean bean, String account);

        void loginPassMethodFailed();

        /**
         * 获取验证码结果
         *
         * @param bean
         */
        void getVerifyCodeMethodSuccess(BaseBean bean);

        void getVerifyCodeMethodFailed();

        /**
         * 验证码登录结果
         *
         * @param bean
         * @param phone 账号
         */
        void loginCodeMethodSuccess(LoginBean bean, String phone);

        void loginCodeMethodFailed();

    }

    /**
     * There are two ways to log in: account plus password, or phone plus a code first fetched
     * through getVerifyCodeMethod.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 密码登录
         *
         * @param account  账号
         * @param password 密码
         */
        void loginPassMethod(final String account, final String password);

        /**
         * 获取手机验证码
         *
         * @param phone 电话号码
         * @param type  0：注册  1：忘记密码
         */
        void getVerifyCodeMethod(String phone, String type);

        /**
         * 验证码登录
         *
         * @param phone 电话号码
         * @param code  验证码
         */
        void loginCodeMethod(String phone, String code);

    }
}
