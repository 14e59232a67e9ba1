/*
 * Pairs one request for the equipment order list with its callbacks. Unlike the course order
 * lists, neither the request nor either callback carries a page number.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.EquipmentOrderListBean;

/**
 * <p>name：EquipmentOrderContract</p>
 * <p>status：设备订单的契约类</p>
 */

public interface EquipmentOrderContract {
    interface View extends BaseView {

        void getEquipmentOrderListSuccess(EquipmentOrderListBean equipmentOrderListBean);

        void getEquipmentOrderListFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void getEquipmentOrderList();
    }
}
