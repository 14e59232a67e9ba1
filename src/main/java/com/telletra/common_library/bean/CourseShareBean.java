package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 课程分享状态更新的结果
 */
public class CourseShareBean extends BaseBean {
}
