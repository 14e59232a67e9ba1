/*
 * One page of course orders. Each DataBean carries the order number, creation time, amounts, pay
 * state, countdown values and one line per teacher in the order. Only payState, residueTime and
 * spareTime have setters, so a list screen can change them in place while counting down; every
 * other field is read-only.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程订单的一页数据。payState：0、3待支付，1已支付，2已取消；residueTime为距自动取消的剩余秒数，
 * spareTime为列表倒计时开始后加入时的已走秒数（本地使用）
 */
public class CourseOrderListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String sn;
        /**
         * A numeric timestamp, whereas EquipmentOrderListBean keeps createTime as a String.
         */
        private long createTime;
        private int payCourseHours;
        /**
         * The three amounts are kept exactly as the server sends them. Nothing here derives
         * payAmount from the original and discount amounts.
         */
        private double originalAmount;
        private double discountAmount;
        private double payAmount;
        private int payState;
        private long residueTime;
        private long spareTime;
        /**
         * Declared as ArrayList, which is Serializable, and its items are Serializable too, so
         * this list can be put into an Intent. DataBean itself is not Serializable, so the whole
         * order cannot travel that way.
         */
        private ArrayList<OrderInfoVoListBean> orderInfoVoList;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getPayCourseHours() {
            return payCourseHours;
        }

        public double getOriginalAmount() {
            return originalAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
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

        /**
         * Together with setPayState and setSpareTime, this is one of the three fields a screen may
         * overwrite locally. The others stay as they were received.
         */
        public void setResidueTime(long residueTime) {
            this.residueTime = residueTime;
        }

        public long getSpareTime() {
            return spareTime;
        }

        public void setSpareTime(long spareTime) {
            this.spareTime = spareTime;
        }

        public ArrayList<OrderInfoVoListBean> getOrderInfoVoList() {
            return orderInfoVoList;
        }

        /**
         * 订单中的一位辅导老师：科目和购买的课时（随订单详情页的Intent传递）
         */
        public static class OrderInfoVoListBean implements Serializable {
            private String photo;
            private String subjectName;
            private String teaName;
            /**
             * Hours bought for this one teacher. The order-level payCourseHours is a separate
             * field and is not summed from these values here.
             */
            private int payCourseHour;

            public String getPhoto() {
                return photo;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getTeaName() {
                return teaName;
            }

            public int getPayCourseHour() {
                return payCourseHour;
            }
        }
    }
}
