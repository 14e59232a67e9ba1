/*
 * Holds a login response: data gives the token, the role string and a StudentBean with the
 * student's id, name, photo, province, city and grade. The nested types only have getters, so
 * callers can read these values but not change them.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 登录结果：token、角色（"5"为老师）和学生信息
 */
public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * A String, so the teacher check is against the text "5", not the number 5.
         */
        private String role;
        private StudentBean student;

        public String getToken() {
            return token;
        }

        public String getRole() {
            return role;
        }

        public StudentBean getStudent() {
            return student;
        }
    }

    /**
     * Student profile returned with the login; province, city and grade ids are ints, while
     * studentId is a string.
     */
    public static class StudentBean {
        private String studentId;
        private String stuName;
        private String photo;
        private int provinceId;
        private String province;
        private int cityId;
        private String city;
        private int gradeInstId;
        private String gradeInstName;

        public String getStudentId() {
            return studentId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvince() {
            return province;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCity() {
            return city;
        }

        public int getGradeInstId() {
            return gradeInstId;
        }

        public String getGradeInstName() {
            return gradeInstName;
        }
    }
}
