/*
 * Fills YunXinZhiBoActivity.receiverId from the launching Intent's "receiverId" string extra when
 * ARouter injects into the activity, after first looking up the SerializationService through
 * ARouter navigation.
 */
package com.telletra.schedule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YunXinZhiBoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YunXinZhiBoActivity substitute = (YunXinZhiBoActivity)target;
    substitute.receiverId = substitute.getIntent().getStringExtra("receiverId");
  }
}
