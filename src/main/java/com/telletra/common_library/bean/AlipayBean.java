/*
 * A response whose data holds the order string returned by getOrderStr(). getData() is null when
 * the server sends no data.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 支付宝支付：服务端签好名的订单信息
 */
public class AlipayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }
    }
}
