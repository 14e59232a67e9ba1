/*
 * Holds the subject list: each DataBean pairs an int subject id with its display name, both
 * read-only.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 科目列表
 */
public class SubjectListBean extends BaseBean {

    /**
     * Stays null unless the response fills it, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * subjectId : 科目id
         * subjectName : 科目名称
         */
        private int subjectId;
        private String subjectName;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
