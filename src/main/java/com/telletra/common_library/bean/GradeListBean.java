/*
 * Wraps the grade list response: data holds one DataBean per grade, and each exposes only getters
 * for its id and name.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 年级列表
 */
public class GradeListBean extends BaseBean {

    /**
     * Stays null unless the response fills it, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * gradeId : 年级id
         * name : 年级名称
         */
        private int gradeId;
        private String name;

        public int getGradeId() {
            return gradeId;
        }

        public String getName() {
            return name;
        }
    }
}
