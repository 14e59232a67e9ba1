/*
 * One page of class-performance entries: each one has a date, a start and end time, a subject, a
 * teacher and the teacher's comment. All six fields are strings passed through as received, and no
 * date or time is parsed here.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 课堂表现的一页数据：每节课的时间、科目、老师和老师的评语
 */
public class CourseShowBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The date and the two times are separate strings, so showing a time range means joining
         * attendBeginTime and attendEndTime.
         */
        private String attendDate;
        private String attendBeginTime;
        private String attendEndTime;
        private String subjectName;
        private String teacherName;
        private String content;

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

        public String getContent() {
            return content;
        }
    }
}
