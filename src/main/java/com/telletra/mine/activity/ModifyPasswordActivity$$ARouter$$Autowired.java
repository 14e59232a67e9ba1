/*
 * Fills the @Autowired field of ModifyPasswordActivity. inject looks up the registered MainService
 * implementation through ARouter by its interface type and stores it in mainService, which the
 * activity needs once a password change succeeds.
 */
package com.telletra.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.inter.MainService;

public class ModifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // ModifyPasswordActivity.
    ModifyPasswordActivity substitute = (ModifyPasswordActivity)target;
    substitute.mainService = ARouter.getInstance().navigation(MainService.class);
  }
}
