package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Written by hand in ARouter's generated form: the build runs arouter-compiler's RouteProcessor
 * in javac only, and it does not see Kotlin sources, so the route of the Kotlin activity
 * MyCourseTimeActivity gets this module table of its own. */
public class ARouter$$Root$$kotlinorders implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("MyCourseTimeActivity", ARouter$$Group$$MyCourseTimeActivity.class);
  }
}
