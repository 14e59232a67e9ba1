/*
 * Copies the "teacherId" string extra from the launching intent into TeacherDetailActivity's field
 * when ARouter injects the activity.
 */
package com.telletra.publiccourse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherDetailActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherDetailActivity substitute = (TeacherDetailActivity)target;
    // Null when the intent lacks this extra, and the activity then sends the text "null" as the
    // id.
    substitute.teacherId = substitute.getIntent().getStringExtra("teacherId");
  }
}
