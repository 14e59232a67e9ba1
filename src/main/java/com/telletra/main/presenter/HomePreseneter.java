/*
 * Asks the server for the number of unpaid orders and reports the outcome to the attached home
 * view. getNoPayOrderCount builds a parameter map and a header map keyed on the phone number
 * stored in SpUtils. It sends the HttpApi call through NetUtils.postMethod and registers the
 * result with addSubscribe from RxPresenter.
 */
package com.telletra.main.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.NoPayOrderCountBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.contract.HomeContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class HomePreseneter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public HomePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getNoPayOrderCount() {
        // No entries are added beyond those AppUtil.getParamMap returns.
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getNoPayOrderCount(headMap, params), context, mView, new NetUtils.BaseNetListener<NoPayOrderCountBean>() {

            @Override
            public void onSuccess(NoPayOrderCountBean bean) {
                mView.getOrderCountSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the view only learns that the count could not be
                // loaded.
                mView.getOrderCountFailed();
            }
        }));
    }
}
