package com.telletra.common_library.base;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telletra.common_library.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric's test application (it takes the "Test" + application class name): each test gets a
 * new Application in one JVM, so the process-wide singletons the app starts are reset first, as a
 * new process would have them, then the app starts as usual.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        reset(ARouter.class, "hasInit", false);
        reset("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        reset(LogisticsCenter.class, "mContext", null);
        reset(EventBus.class, "defaultInstance", null);
        // the clock starts again with each test: no tap of an earlier test counts as recent
        reset(AppUtil.class, "lastClickTime", -500L);
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        super.onCreate();
    }

    private static void reset(Object owner, String name, Object value) {
        try {
            Class<?> type = owner instanceof Class ? (Class<?>) owner : Class.forName((String) owner);
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
