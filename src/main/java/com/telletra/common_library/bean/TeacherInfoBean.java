/*
 * Carries one teacher's profile in data: photo, name, note text and contact phone, all as
 * read-only strings.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 老师信息：头像、名字、简介、联系电话
 */
public class TeacherInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        private String teaName;
        private String note;
        /**
         * Kept as a String, so leading zeros or a plus sign survive as sent.
         */
        private String teaPhone;

        public String getPhoto() {
            return photo;
        }

        public String getTeaName() {
            return teaName;
        }

        public String getNote() {
            return note;
        }

        public String getTeaPhone() {
            return teaPhone;
        }
    }
}
