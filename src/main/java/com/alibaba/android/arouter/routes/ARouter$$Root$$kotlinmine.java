package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Written by hand in ARouter's generated form: the build runs arouter-compiler's RouteProcessor in
 * javac only, which does not see the Kotlin sources, so the routes of the mine area's Kotlin
 * activities are listed here as a module table of their own. */
public class ARouter$$Root$$kotlinmine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("AboutUsActivity", ARouter$$Group$$AboutUsActivity.class);
  }
}
