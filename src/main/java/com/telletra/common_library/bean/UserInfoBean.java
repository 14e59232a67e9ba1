/*
 * Holds the logged-in student's profile: photo, province, city and grade, each as an id plus a
 * display name, and the student name. It has the same fields as LoginBean's StudentBean except the
 * student id.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 用户信息：头像、省市、年级、姓名
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        /**
         * Int ids read 0 when absent, so 0 cannot be told apart from a missing value.
         */
        private int provinceId;
        private String province;
        private int cityId;
        private String city;
        private int gradeInstId;
        private String gradeInstName;
        private String stuName;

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

        public String getStuName() {
            return stuName;
        }
    }
}
