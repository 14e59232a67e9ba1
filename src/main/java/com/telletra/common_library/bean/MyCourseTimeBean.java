/*
 * Lists, for each order, the purchased lesson hours and those still left; the same shape serves
 * the refund-hours view.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 我的课时（也用于退费课时）：每个订单购买的课时和剩余课时
 */
public class MyCourseTimeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;
        private String payTime;
        private String gradeName;
        private String rankName;
        /**
         * Both counts are ints taken as received, so used hours come from the difference, e.g. 20
         * bought and 5 left means 15 used.
         */
        private int payCourseHour;
        private int surplusCourseHour;

        public int getOrderId() {
            return orderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getRankName() {
            return rankName;
        }

        public int getPayCourseHour() {
            return payCourseHour;
        }

        public int getSurplusCourseHour() {
            return surplusCourseHour;
        }
    }
}
