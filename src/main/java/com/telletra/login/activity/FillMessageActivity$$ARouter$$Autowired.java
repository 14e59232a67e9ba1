/*
 * Fills the target activity's phone field from the "phone" string extra of its launching intent,
 * after first fetching ARouter's serialization service.
 */
package com.telletra.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FillMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FillMessageActivity substitute = (FillMessageActivity)target;
    // Android returns null here when the intent has no "phone" extra.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
