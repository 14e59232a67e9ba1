/*
 * Holds one month of a student's timetable grouped by day: data is a list of DataBean days, each
 * with its date string and a list of SchedulingVoBean lessons. Each lesson carries its number,
 * date, times, subject, teacher, flow state, feedback flag and room fields. Only courseFollowVal
 * has a setter, so a caller can flip the feedback flag in place without reloading the month.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 学生一个月的课表：按天分组，day格式为yyyy-MM-dd
 */
public class SchedulingMonthListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, so matching a calendar cell means formatting the cell's date the same
         * yyyy-MM-dd way before comparing strings.
         */
        private String day;
        private List<SchedulingVoBean> schedulingVo;

        public String getDay() {
            return day;
        }

        public List<SchedulingVoBean> getSchedulingVo() {
            return schedulingVo;
        }

        /**
         * 一节课。flow：1待上课，2已结束，3已取消，4直播中；courseFollowVal为1表示已反馈
         */
        public static class SchedulingVoBean {
            private String schedulingInfoNo;
            private String attendDate;
            private String attendBeginTime;
            private String attendEndTime;
            private String subjectName;
            private String teacherName;
            /**
             * An absent field reads 0, which matches none of the four documented states.
             */
            private int flow;
            private int courseFollowVal;
            private String roomId;
            private String roomPanel;

            public String getSchedulingInfoNo() {
                return schedulingInfoNo;
            }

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

            public String getTeacherName() {
                return teacherName;
            }

            public int getFlow() {
                return flow;
            }

            public int getCourseFollowVal() {
                return courseFollowVal;
            }

            /**
             * The only mutable field; setting 1 marks the lesson as having feedback in this object
             * alone.
             */
            public void setCourseFollowVal(int courseFollowVal) {
                this.courseFollowVal = courseFollowVal;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomPanel() {
                return roomPanel;
            }
        }
    }
}
