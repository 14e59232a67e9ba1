/*
 * Sends a change-password request for the phone number stored in SpUtils and reports the outcome
 * to the attached view. The constructor receives the HttpApi and Context by injection.
 * modifyPasswordMethod builds a sorted parameter map and a header map, posts them through
 * NetUtils, and routes the response to exactly one of two view callbacks. The resulting
 * subscription is handed to addSubscribe, inherited from RxPresenter.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.ModifyPasswordContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 功能描述: 修改密码界面的Presenter层
 */
public class ModifyPasswordPreseneter extends RxPresenter<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public ModifyPasswordPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void modifyPasswordMethod(String oldPassword, String newPassword, String confirmPassword) {
        // The parameter map here is seeded with true and the stored phone number, the same pair
        // the header map receives; the other presenters pass false and an empty string.
        TreeMap<String, String> paramMap = AppUtil.getParamMap(true, "" + SpUtils.getSpPhone());
        // Concatenation turns a null password into the text "null" instead of failing. The TreeMap
        // orders the keys as pwd1, pwd2, pwdOld whatever order they are put in.
        paramMap.put("pwdOld", "" + oldPassword);
        paramMap.put("pwd1", "" + newPassword);
        paramMap.put("pwd2", "" + confirmPassword);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.modifyPassword(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mView.modifyPasswordMethodSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the view learns only that the request failed, not
                // why.
                mView.modifyPasswordMethodFailed();
            }
        }));
    }
}
