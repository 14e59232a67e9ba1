/*
 * A response whose data carries the service phone number as a string. getData() returns null when
 * the server sends no data.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 客服信息：客服电话
 */
public class CustomerServiceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userPhone;

        public String getUserPhone() {
            return userPhone;
        }
    }
}
