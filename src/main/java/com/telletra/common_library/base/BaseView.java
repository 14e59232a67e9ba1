package com.telletra.common_library.base;

/**
 * description:MVP中View的基类，各页面的契约类View继承它
 */
public interface BaseView {
}
