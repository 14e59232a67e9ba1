/*
 * Sends the login screen's three requests: password login, sending a verify code, and code login.
 * Each method builds a parameter map with AppUtil.getParamMap(true, ...) keyed by the account or
 * phone and a header map from the same value, then posts through NetUtils.postMethod and registers
 * the result with addSubscribe. Both login calls hand the account or phone back to the view
 * together with the LoginBean, and every failure reaches the view without its Throwable.
 */
package com.telletra.login.presenter;

import android.content.Context;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.LoginBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.login.contract.LoginContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 登录：密码登录、验证码登录、获取验证码
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private HttpApi httpApi;
    private Context mContext;

    @Inject
    public LoginPresenter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }

    /**
     * 密码登录
     */
    @Override
    public void loginPassMethod(final String account, final String password) {
        // The account is used for both the parameter map and the header map, as the phone is in
        // the other calls.
        TreeMap map = AppUtil.getParamMap(true, account);
        map.put("password", "" + password);
        Map headMap = AppUtil.getHeadMap(false, account);
        addSubscribe(NetUtils.postMethod(httpApi.loginByPassword(headMap, map), mContext, mView, new NetUtils.BaseNetListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // account is final so the listener can return it with the LoginBean.
                mView.loginPassMethodSuccess(bean, account);
            }

            @Override
            public void onError(Throwable e) {
                mView.loginPassMethodFailed();
            }
        }));
    }

    /**
     * 获取验证码
     *
     * @param type 0：登录
     */
    @Override
    public void getVerifyCodeMethod(String phone, String type) {
        TreeMap map = AppUtil.getParamMap(true, phone);
        // The type is taken from the caller; this presenter fixes no value for it.
        map.put("type", "" + type);
        Map headMap = AppUtil.getHeadMap(false, phone);
        addSubscribe(NetUtils.postMethod(httpApi.sendVerifyCode(headMap, map), mContext, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                mView.getVerifyCodeMethodSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getVerifyCodeMethodFailed();
            }
        }));
    }

    /**
     * 验证码登录
     */
    @Override
    public void loginCodeMethod(final String phone, String code) {
        TreeMap map = AppUtil.getParamMap(true, phone);
        // Code login sends only the code on top of the base map, with no type key.
        map.put("code", "" + code);
        Map headMap = AppUtil.getHeadMap(false, phone);
        addSubscribe(NetUtils.postMethod(httpApi.loginByCode(headMap, map), mContext, mView, new NetUtils.BaseNetListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // phone is captured for the same reason as account in password login: it is
                // returned with the result.
                mView.loginCodeMethodSuccess(bean, phone);
            }

            @Override
            public void onError(Throwable e) {
                // As in every callback here, the error itself is not passed on.
                mView.loginCodeMethodFailed();
            }
        }));
    }
}
