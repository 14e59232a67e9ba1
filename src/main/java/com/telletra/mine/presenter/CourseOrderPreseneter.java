/*
 * Loads one page of the user's course orders, filtered by pay state, and sends the result to the
 * view callback for that state. getOrderList fills the map from AppUtil.getParamMap with the page
 * number and the state, builds headers from the phone stored in SpUtils, and passes the request to
 * NetUtils.postMethod. The returned subscription is registered through addSubscribe. Success and
 * failure both branch on the same payState string, so each call reaches at most one view method.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.CourseOrderContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class CourseOrderPreseneter extends RxPresenter<CourseOrderContract.View> implements CourseOrderContract.Presenter {

    private HttpApi httpApi;
    private Context context;
    /**
     * Only these two payState values reach a view callback; any other value gets neither a success
     * call nor a failure call.
     */
    private final String ORDER_NO_PAY_TYPE = "wait";
    private final String ORDER_ALL_TYPE = "all";

    @Inject
    public CourseOrderPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getOrderList(int pageNum, String payState) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        params.put("pageNum", ""+pageNum);
        // String concatenation turns a null payState into the text "null".
        params.put("payState", ""+payState);
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getOrderList(headers, params), context, mView, new NetUtils.BaseNetListener<CourseOrderListBean>() {
            @Override
            public void onSuccess(CourseOrderListBean courseOrderListBean) {
                if (ORDER_NO_PAY_TYPE.equals(payState)) {//未付款
                    mView.getWaitOrderListSuccess(courseOrderListBean, pageNum);
                } else if (ORDER_ALL_TYPE.equals(payState)) {//全部
                    mView.getAllOrderListSuccess(courseOrderListBean, pageNum);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ORDER_NO_PAY_TYPE.equals(payState)) {//未付款
                    mView.getWaitOrderListFailed(pageNum);
                } else if (ORDER_ALL_TYPE.equals(payState)) {//全部
                    mView.getAllOrderListFailed(pageNum);
                }
            }
        }));
    }
}
