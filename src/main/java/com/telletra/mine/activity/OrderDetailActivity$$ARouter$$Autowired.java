/*
 * Copies the extras of the Intent that opened an OrderDetailActivity into its five @Autowired
 * fields, reading each under a key equal to the field name. A missing string extra leaves that
 * field null, while payAmount and isEquipmentOrder fall back to the value the field already holds
 * (0.0 and false on a fresh instance).
 */
package com.telletra.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.payCourseHours = substitute.getIntent().getStringExtra("payCourseHours");
    substitute.payAmount = substitute.getIntent().getDoubleExtra("payAmount", substitute.payAmount);
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.orderSn = substitute.getIntent().getStringExtra("orderSn");
    substitute.isEquipmentOrder = substitute.getIntent().getBooleanExtra("isEquipmentOrder", substitute.isEquipmentOrder);
  }
}
