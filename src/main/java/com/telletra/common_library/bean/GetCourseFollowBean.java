/*
 * The saved feedback for one lesson: its text content and an int level used as the rating. Both
 * are read-only; they are null or 0 when the response leaves them out.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 一节课已保存的反馈：内容和评分
 */
public class GetCourseFollowBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private int level;

        public String getContent() {
            return content;
        }

        public int getLevel() {
            return level;
        }
    }
}
