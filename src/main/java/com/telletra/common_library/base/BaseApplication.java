/*
 * Builds the app-wide singletons in onCreate and exposes them through static getters. These are
 * the Dagger AppComponent around an AppModule for this application, ARouter, the DaoManager
 * database helper, Universal-Image-Loader's default configuration and LeakCanary's RefWatcher. The
 * static getters return null until onCreate has run.
 */
package com.telletra.common_library.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.di.component.DaggerAppComponent;
import com.telletra.common_library.di.module.AppModule;
import com.telletra.common_library.greenDao.manager.DaoManager;

/**
 * The application: keeps the app-wide Dagger component and starts the libraries the screens use.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static AppComponent appComponent;
    private RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built once per process. Any call to getAppComponent() that comes before this line gets
        // null.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        ARouter.init(this);
        DaoManager.getInstance().init(this);
        // ImagePagerActivity shows its picture with Universal-Image-Loader
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The RefWatcher is stored on the instance and read back through getRefWatcher.
        refWatcher = LeakCanary.install(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Casts the application context, so this works only when the manifest names
        // BaseApplication or a subclass as the application; otherwise it throws
        // ClassCastException.
        return ((BaseApplication) context.getApplicationContext()).refWatcher;
    }
}
