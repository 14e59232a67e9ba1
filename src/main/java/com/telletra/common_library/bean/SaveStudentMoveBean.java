package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 保存试听课预约的结果
 */
public class SaveStudentMoveBean extends BaseBean {
}
