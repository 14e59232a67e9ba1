/*
 * Backs the mine view with three server requests: an app update check, customer service details
 * and the user's own info. Each method builds a base parameter map from AppUtil and a header map
 * from the phone number kept in SpUtils. It sends the matching HttpApi call through
 * NetUtils.postMethod and registers the subscription with addSubscribe from RxPresenter. Results
 * reach the view only through its success and failure callbacks. Besides the injected HttpApi and
 * Context, the presenter keeps no state of its own.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.CustomerServiceBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.bean.UserInfoBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.contract.MineContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MinePreseneter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public MinePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void checkUpdate() {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        // The response bean is forwarded unchanged, and the view decides what to do with it.
        addSubscribe(NetUtils.postMethod(httpApi.updateVersion(headMap, params), context, mView, new NetUtils.BaseNetListener<UpdateVersionBean>() {

            @Override
            public void onSuccess(UpdateVersionBean bean) {
                mView.checkUpdateSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.checkUpdateFailed();
            }
        }));
    }

    @Override
    public void getCustomerServiceInfo() {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        // No parameters beyond the base map are sent, so the request varies only with the header
        // built from the stored phone number.
        addSubscribe(NetUtils.postMethod(httpApi.getCustomerServiceInfo(headMap, params), context, mView, new NetUtils.BaseNetListener<CustomerServiceBean>() {

            @Override
            public void onSuccess(CustomerServiceBean bean) {
                mView.getCustomerServiceInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getCustomerServiceInfoFailed();
            }
        }));
    }

    @Override
    public void getUserInfo() {
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getUserInfo(headMap, params), context, mView, new NetUtils.BaseNetListener<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean bean) {
                mView.getUserInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // As in the other two methods, the Throwable is not passed on, so the view cannot
                // tell one kind of failure from another.
                mView.getUserInfoFailed();
            }
        }));
    }
}
