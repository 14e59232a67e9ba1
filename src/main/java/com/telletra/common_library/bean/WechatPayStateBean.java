package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 微信支付的订单状态：code为200表示订单已支付
 */
public class WechatPayStateBean extends BaseBean {
}
