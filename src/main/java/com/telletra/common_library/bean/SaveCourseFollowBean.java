package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 保存课程反馈的结果
 */
public class SaveCourseFollowBean extends BaseBean {
}
