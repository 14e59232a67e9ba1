package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 联系老师的结果
 */
public class ContactTeacherBean extends BaseBean {
}
