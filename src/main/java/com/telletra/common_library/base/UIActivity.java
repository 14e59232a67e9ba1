package com.telletra.common_library.base;

/**
 * description:不需要presenter的普通页面的基类
 */
public abstract class UIActivity extends BaseActivity {
}
