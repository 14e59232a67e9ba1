/*
 * Holds one page of a teacher's timetable: data.list is a list of ListBean rows, each naming the
 * lesson number, student, subject, teacher, date, and start and end times. Every field is a
 * read-only String, so sorting or grouping by date must parse attendDate and the time strings
 * first.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 老师课表的一页数据
 */
public class TeacherSchedulerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Identifies the lesson row and shares its name with the lesson number field in
             * SchedulingMonthListBean.
             */
            private String schedulingInfoNo;
            private String stuName;
            private String subjectName;
            private String teacherName;
            private String attendDate;
            private String attendBeginTime;
            private String attendEndTime;

            public String getSchedulingInfoNo() {
                return schedulingInfoNo;
            }

            public String getStuName() {
                return stuName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getTeacherName() {
                return teacherName;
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
        }
    }
}
