/*
 * Copies the "phone" string extra from the launching Intent into
 * ForgetPasswordSecondActivity.phone when ARouter injection runs; the target must be that activity
 * or the cast fails, and a missing extra leaves phone null.
 */
package com.telletra.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPasswordSecondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPasswordSecondActivity substitute = (ForgetPasswordSecondActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
