/*
 * Declares eight payment requests, each keyed by an order_sn string, and gives the view a success
 * and a failure callback for every one. There are two parallel sets of four: one for course orders
 * and one whose names include Equipment. Each set gets a WeChat sign, gets an Alipay sign,
 * validates an Alipay result and queries the WeChat pay state.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.AlipayBean;
import com.telletra.common_library.bean.AlipayValidationBean;
import com.telletra.common_library.bean.WechatBean;
import com.telletra.common_library.bean.WechatPayStateBean;

/**
 * <p>name：OrderDetailContract</p>
 * <p>status：课程订单详情的契约类</p>
 */

public interface OrderDetailContract {
    /**
     * Failure callbacks take no order_sn. A screen that runs several requests at once therefore
     * cannot tell from the callback alone which order failed.
     */
    interface View extends BaseView {
        void getWechatSignSuccess(WechatBean wechatBean);

        void getWechatSignFailed();

        void getAlipaySignSuccess(AlipayBean alipayBean);

        void getAlipaySignFailed();

        void alipayValidationSuccess(AlipayValidationBean alipayValidationBean);

        void alipayValidationFailed();

        void getWechatPayStateSuccess(WechatPayStateBean wechatPayStateBean);

        void getWechatPayStateFailed();

        void getEquipmentWechatSignSuccess(WechatBean wechatBean);

        void getEquipmentWechatSignFailed();

        void getEquipmentAlipaySignSuccess(AlipayBean alipayBean);

        void getEquipmentAlipaySignFailed();

        void alipayEquipmentValidationSuccess(AlipayValidationBean alipayValidationBean);

        void alipayEquipmentValidationFailed();

        void getEquipmentWechatPayStateSuccess(WechatPayStateBean wechatPayStateBean);

        void getEquipmentWechatPayStateFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getWechatSign(String order_sn);

        void getAlipaySign(String order_sn);

        void alipayValidation(String order_sn);

        void getWechatPayState(String order_sn);

        void getEquipmentWechatSign(String order_sn);

        void getEquipmentAlipaySign(String order_sn);

        void alipayEquipmentValidation(String order_sn);

        void getEquipmentWechatPayState(String order_sn);
    }
}
