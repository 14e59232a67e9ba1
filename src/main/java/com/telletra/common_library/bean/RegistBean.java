/*
 * Holds a registration response: the token and the newly created student's id, name and photo.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 注册结果：token和新建的学生
 */
public class RegistBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private StudentBean student;

        public String getToken() {
            return token;
        }

        public StudentBean getStudent() {
            return student;
        }
    }

    /**
     * A separate, smaller type than LoginBean's StudentBean: its id field is stuId, not studentId,
     * so code handling both must read each through its own getter.
     */
    public static class StudentBean {
        private String stuId;
        private String stuName;
        private String photo;

        public String getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
