/*
 * School stages, each with a name, a viewCode string and its list of subjects. Every field has a
 * setter, so these lists can be built or edited locally as well as read from a response.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 学段及其科目列表，viewCode为学段编码（小学为100）
 */
public class GradeAndSubjectListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * viewCode is a String, so compare it with equals, for example
         * "100".equals(getViewCode()), not as a number.
         */
        private String viewCode;
        /**
         * May be null for a stage that the server sends without subjects, so check it before
         * looping.
         */
        private List<SubjectVoListBean> subjectVoList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getViewCode() {
            return viewCode;
        }

        public void setViewCode(String viewCode) {
            this.viewCode = viewCode;
        }

        public List<SubjectVoListBean> getSubjectVoList() {
            return subjectVoList;
        }

        public void setSubjectVoList(List<SubjectVoListBean> subjectVoList) {
            this.subjectVoList = subjectVoList;
        }

        public static class SubjectVoListBean {
            /**
             * subjectId is also a String; it pairs with subjectName to describe one selectable
             * subject.
             */
            private String subjectId;
            private String subjectName;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
