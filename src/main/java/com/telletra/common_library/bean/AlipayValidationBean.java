package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 支付宝支付结果的服务端校验：code为200表示订单已支付
 */
public class AlipayValidationBean extends BaseBean {
}
