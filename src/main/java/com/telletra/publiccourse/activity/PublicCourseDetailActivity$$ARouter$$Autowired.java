/*
 * Copies the "courseImage" and "courseId" string extras from the launching Intent into the
 * matching fields of a PublicCourseDetailActivity. The target must be that activity or the cast
 * fails. It also stores a SerializationService fetched from ARouter.
 */
package com.telletra.publiccourse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicCourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicCourseDetailActivity substitute = (PublicCourseDetailActivity)target;
    substitute.courseImage = substitute.getIntent().getStringExtra("courseImage");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
