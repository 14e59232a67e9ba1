/*
 * A list of equipment deposit orders with the same pay-state and countdown fields as the course
 * orders. It has no breakdown of amounts and no per-teacher lines.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 设备押金订单列表。payState：0、3待支付，1已支付，2已取消；residueTime为距自动取消的剩余秒数
 */
public class EquipmentOrderListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String sn;
        /**
         * createTime is a String here, unlike the long timestamp in CourseOrderListBean.
         */
        private String createTime;
        private double payAmount;
        private int payState;
        /**
         * residueTime has no setter here, unlike in CourseOrderListBean. Only payState and
         * spareTime can be changed in place.
         */
        private long residueTime;
        private long spareTime;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public long getResidueTime() {
            return residueTime;
        }

        public long getSpareTime() {
            return spareTime;
        }

        public void setSpareTime(long spareTime) {
            this.spareTime = spareTime;
        }
    }
}
