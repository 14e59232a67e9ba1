/*
 * Carries the number of orders awaiting payment in data.orderWaitCount.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 待支付订单数量
 */
public class NoPayOrderCountBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when the field is absent.
         */
        private int orderWaitCount;

        public int getOrderWaitCount() {
            return orderWaitCount;
        }
    }
}
