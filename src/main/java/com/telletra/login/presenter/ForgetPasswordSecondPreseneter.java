/*
 * Sends the request that sets a new password for a phone number. It builds a phone-keyed parameter
 * map holding the password and its confirmation, posts it through NetUtils.postMethod with
 * mContext and mView, registers the result with addSubscribe, and reports the outcome only through
 * mView's callbacks.
 */
package com.telletra.login.presenter;

import android.content.Context;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.login.contract.ForgetPasswordSecondContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 忘记密码：设置新密码
 */
public class ForgetPasswordSecondPreseneter extends RxPresenter<ForgetPasswordSecondContract.View> implements ForgetPasswordSecondContract.Presenter {

    private HttpApi httpApi;
    private Context mContext;

    @Inject
    public ForgetPasswordSecondPreseneter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }

    /**
     * 设置新密码
     *
     * @param phone           电话号码（已校验验证码）
     * @param password        新密码
     * @param confirmPassword 确认密码
     */
    @Override
    public void setNewPasswordMethod(String phone, String password, String confirmPassword) {
        TreeMap map = AppUtil.getParamMap(true, phone);
        // Both values are sent as given; nothing here checks that they match. Through "" + a null
        // value becomes the text "null".
        map.put("password", "" + password);
        map.put("confirmPassword", "" + confirmPassword);
        Map headMap = AppUtil.getHeadMap(false, phone);
        addSubscribe(NetUtils.postMethod(httpApi.setNewPassword(headMap, map), mContext, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The BaseBean is forwarded untouched, so any reading of the server's status is
                // left to the view.
                mView.setNewPasswordMethodSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, and the view only learns that the call failed.
                mView.setNewPasswordMethodFailed();
            }
        }));
    }
}
