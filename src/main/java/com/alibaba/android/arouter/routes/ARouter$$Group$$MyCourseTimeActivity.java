package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telletra.mine.activity.MyCourseTimeActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Written by hand in ARouter's generated form: the RouteProcessor runs in javac only and does not
 * see Kotlin sources (MyCourseTimeActivity.kt). */
public class ARouter$$Group$$MyCourseTimeActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MyCourseTimeActivity/service", RouteMeta.build(RouteType.ACTIVITY, MyCourseTimeActivity.class, "/mycoursetimeactivity/service", "mycoursetimeactivity", null, -1, -2147483648));
  }
}
