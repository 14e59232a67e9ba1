/*
 * Drives the payment steps of an order-detail screen over Alipay and WeChat, each in a regular and
 * an "Equipment" variant. Every method follows the same shape: it builds a sorted parameter map
 * holding one identifier and a header map from the stored phone. It then posts the matching
 * HttpApi call through NetUtils and forwards the response to that method's own success or failed
 * callback on the view. Sign requests and pay-state queries are keyed by orderId, while the two
 * Alipay validation calls take orderSn, so callers must pass the right identifier to each. Apart
 * from the injected api and Context, no state is shared between calls.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.AlipayBean;
import com.telletra.common_library.bean.AlipayValidationBean;
import com.telletra.common_library.bean.WechatBean;
import com.telletra.common_library.bean.WechatPayStateBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.OrderDetailContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 功能描述: 订单详情的Presenter层
 */
public class OrderDetailPreseneter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public OrderDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * Fetches Alipay signing data for orderId. The view receives the AlipayBean as returned, or
     * getAlipaySignFailed with no error detail.
     */
    @Override
    public void getAlipaySign(String orderId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // A null orderId is sent as the text "null" rather than rejected; the same holds for every
        // identifier in this class.
        paramMap.put("orderId", "" + orderId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getAlipaySign(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean alipayBean) {
                mView.getAlipaySignSuccess(alipayBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getAlipaySignFailed();
            }
        }));
    }

    /**
     * Uses the same request shape as getAlipaySign but calls the equipment endpoint. Its separate
     * callbacks let the view tell the two flows apart.
     */
    @Override
    public void getEquipmentAlipaySign(String orderId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("orderId", "" + orderId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getEquipmentAlipaySign(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean alipayBean) {
                mView.getEquipmentAlipaySignSuccess(alipayBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getEquipmentAlipaySignFailed();
            }
        }));
    }

    /**
     * Requests WeChat signing data for orderId. The result arrives as a WechatBean on
     * getWechatSignSuccess.
     */
    @Override
    public void getWechatSign(String orderId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("orderId", "" + orderId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getWechatSign(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<WechatBean>() {
            @Override
            public void onSuccess(WechatBean wechatBean) {
                mView.getWechatSignSuccess(wechatBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getWechatSignFailed();
            }
        }));
    }

    /**
     * Equipment counterpart of getWechatSign, reporting to its own pair of callbacks.
     */
    @Override
    public void getEquipmentWechatSign(String orderId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("orderId", "" + orderId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getEquipmentWechatSign(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<WechatBean>() {
            @Override
            public void onSuccess(WechatBean wechatBean) {
                mView.getEquipmentWechatSignSuccess(wechatBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getEquipmentWechatSignFailed();
            }
        }));
    }

    /**
     * Checks an Alipay payment by orderSn, not orderId. Both outcomes go to the alipayValidation
     * callbacks.
     */
    @Override
    public void alipayValidation(String orderSn) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("orderSn", "" + orderSn);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.alipayValidation(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<AlipayValidationBean>() {
            @Override
            public void onSuccess(AlipayValidationBean alipayValidationBean) {
                mView.alipayValidationSuccess(alipayValidationBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.alipayValidationFailed();
            }
        }));
    }

    /**
     * Equipment counterpart of alipayValidation, also keyed by orderSn.
     */
    @Override
    public void alipayEquipmentValidation(String orderSn) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("orderSn", "" + orderSn);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.alipayEquipmentValidation(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<AlipayValidationBean>() {
            @Override
            public void onSuccess(AlipayValidationBean alipayValidationBean) {
                mView.alipayEquipmentValidationSuccess(alipayValidationBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.alipayEquipmentValidationFailed();
            }
        }));
    }

    /**
     * Queries the WeChat payment state for orderId. Each call starts its own request and registers
     * it with addSubscribe, so repeated queries each add one subscription.
     */
    @Override
    public void getWechatPayState(String orderId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("orderId", "" + orderId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getWechatPayState(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<WechatPayStateBean>() {
            @Override
            public void onSuccess(WechatPayStateBean wechatPayStateBean) {
                mView.getWechatPayStateSuccess(wechatPayStateBean);
            }

            @Override
            public void onError(Throwable e) {
                // As in every onError in this class, the Throwable is discarded, so the view gets
                // no detail about the failure.
                mView.getWechatPayStateFailed();
            }
        }));
    }

    /**
     * Equipment counterpart of getWechatPayState, with its own success and failed callbacks.
     */
    @Override
    public void getEquipmentWechatPayState(String orderId) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        paramMap.put("orderId", "" + orderId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.getEquipmentWechatPayState(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<WechatPayStateBean>() {
            @Override
            public void onSuccess(WechatPayStateBean wechatPayStateBean) {
                mView.getEquipmentWechatPayStateSuccess(wechatPayStateBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getEquipmentWechatPayStateFailed();
            }
        }));
    }
}
