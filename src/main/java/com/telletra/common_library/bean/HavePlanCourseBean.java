/*
 * Carries the lessons already scheduled for one order: data is a list of DataBean rows, each
 * giving the date, start and end time, subject, rank name and teacher name as read-only strings.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 一个订单已安排的课程
 */
public class HavePlanCourseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Date and times are kept as raw strings with no parsing or format check here, so display
         * code gets whatever text arrives.
         */
        private String attendDate;
        private String attendBeginTime;
        private String attendEndTime;
        private String subjectName;
        private String rankName;
        private String teaName;

        public String getAttendDate() {
            return attendDate;
        }

        public String getAttendBeginTime() {
            return attendBeginTime;
        }

        public String getAttendEndTime() {
            return attendEndTime;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getRankName() {
            return rankName;
        }

        public String getTeaName() {
            return teaName;
        }
    }
}
