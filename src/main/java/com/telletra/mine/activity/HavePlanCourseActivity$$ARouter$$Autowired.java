/*
 * Copies the orderId string extra from the activity's launching intent into its orderId field,
 * leaving null when the extra is absent, after first fetching the router's SerializationService
 * into a field.
 */
package com.telletra.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("all")
public class HavePlanCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HavePlanCourseActivity substitute = (HavePlanCourseActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
