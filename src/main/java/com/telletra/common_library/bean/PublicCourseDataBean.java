/*
 * Wraps one page of public courses; data.list holds that page's CourseBean items.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 公开课列表的一页数据
 */
public class PublicCourseDataBean extends BaseBean {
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
