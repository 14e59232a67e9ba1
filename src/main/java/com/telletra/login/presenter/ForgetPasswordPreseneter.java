/*
 * Runs the two network steps of password recovery: asking the server to send a verify code, then
 * checking the code the user typed. Both methods build a phone-keyed parameter map with
 * AppUtil.getParamMap(true, phone) and a header map from the same phone, post through
 * NetUtils.postMethod, and register the result with addSubscribe. Outcomes return only through
 * mView.
 */
package com.telletra.login.presenter;

import android.content.Context;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.login.contract.ForgetPasswordContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 忘记密码：获取验证码、校验验证码
 */
public class ForgetPasswordPreseneter extends RxPresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

    private HttpApi httpApi;
    private Context mContext;

    @Inject
    public ForgetPasswordPreseneter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }

    /**
     * 获取验证码
     *
     * @param type 2：忘记密码
     */
    @Override
    public void getVerifyCodeMethod(String phone, String type) {
        TreeMap map = AppUtil.getParamMap(true, phone);
        // The type is sent exactly as the caller gives it. checkCodeMethod below does not take a
        // type; it fixes it to "2".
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
     * 校验忘记密码的验证码
     */
    @Override
    public void checkCodeMethod(final String phone, final String code) {
        TreeMap map = AppUtil.getParamMap(true, phone);
        map.put("code", "" + code);
        //类型 2：忘记密码
        map.put("type", "2");
        Map headMap = AppUtil.getHeadMap(false, phone);
        addSubscribe(NetUtils.postMethod(httpApi.checkVerifyCode(headMap, map), mContext, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // phone and code are final so they can be handed back with the reply, giving the
                // view the checked pair together with the result.
                mView.checkCodeSuccess(bean, phone, code);
            }

            @Override
            public void onError(Throwable e) {
                // Any error detail is discarded, and the view gets a bare failure callback.
                mView.checkCodeFailed();
            }
        }));
    }
}
