/*
 * Pairs the home screen's presenter with its view: the presenter requests the unpaid order count,
 * and the view has a success callback carrying the count bean and a failure callback with no
 * payload.
 */
package com.telletra.main.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.NoPayOrderCountBean;

/**
 * description:Home契约类
 */
public interface HomeContract {
    interface Presenter extends BasePresenter<View>{
        //获取未支付订单
        void getNoPayOrderCount();
    }

    interface View extends BaseView{
        //获取未支付订单成功
        void getOrderCountSuccess(NoPayOrderCountBean bean);
        //获取未支付订单失败
        void getOrderCountFailed();
    }
}
