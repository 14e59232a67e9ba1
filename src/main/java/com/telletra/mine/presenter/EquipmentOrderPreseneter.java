/*
 * Fetches the equipment orders of the current user in one request, with no paging, and forwards
 * the bean or the failure to the view. The student id and the header phone are both read from
 * SpUtils when the call runs, so the request uses whichever user is stored at that moment. The
 * subscription is registered with addSubscribe.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.EquipmentOrderListBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.EquipmentOrderContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class EquipmentOrderPreseneter extends RxPresenter<EquipmentOrderContract.View> implements EquipmentOrderContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public EquipmentOrderPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getEquipmentOrderList() {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // Concatenation turns whatever getUserId returns into text, and the value is read again on
        // every call rather than kept in a field.
        params.put("stuId", ""+SpUtils.getUserId());
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getEquipmentOrderList(headers, params), context, mView, new NetUtils.BaseNetListener<EquipmentOrderListBean>() {
            @Override
            public void onSuccess(EquipmentOrderListBean equipmentOrderListBean) {
                mView.getEquipmentOrderListSuccess(equipmentOrderListBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getEquipmentOrderListFailed();
            }
        }));
    }
}
