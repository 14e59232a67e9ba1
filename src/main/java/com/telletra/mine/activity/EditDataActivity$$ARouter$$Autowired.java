/*
 * Fills an EditDataActivity's appService field by looking up the AppService implementation through
 * ARouter's navigation call. inject casts its target to EditDataActivity without checking, so it
 * expects only that type.
 */
package com.telletra.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.inter.AppService;

public class EditDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditDataActivity substitute = (EditDataActivity)target;
    substitute.appService = ARouter.getInstance().navigation(AppService.class);
  }
}
