/*
 * Sets LoginActivity's mainService when ARouter injects into it. inject fetches a
 * SerializationService and a MainService through ARouter navigation and assigns the MainService to
 * the target, which is cast to LoginActivity.
 */
package com.telletra.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.inter.MainService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.mainService = ARouter.getInstance().navigation(MainService.class);
  }
}
