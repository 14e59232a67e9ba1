/*
 * Wraps one page of a teacher's courses; data.list holds the CourseBean items of that page.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 老师的课程列表的一页数据
 */
public class TeacherDetailListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CourseBean> list;

        public List<CourseBean> getList() {
            return list;
        }
    }
}
