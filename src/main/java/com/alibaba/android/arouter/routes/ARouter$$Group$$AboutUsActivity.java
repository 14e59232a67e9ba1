package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telletra.mine.activity.AboutUsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Written by hand in ARouter's generated form: the RouteProcessor runs in javac only and does not
 * see AboutUsActivity, a Kotlin source (see ARouter$$Root$$kotlinmine). */
public class ARouter$$Group$$AboutUsActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/AboutUsActivity/service", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/aboutusactivity/service", "aboutusactivity", null, -1, -2147483648));
  }
}
