/*
 * data holds the IDs as strings and is null when the response leaves it out.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 学生所上课程的id列表，用作推送标签
 */
public class CourseIdBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
