/*
 * Keeps one process-wide holder for the database "oneforone.db". init stores the application
 * context, and the first getDaoSession opens the database with a DevOpenHelper, wraps it in a
 * DaoMaster and makes one session that later calls reuse. init must run before getDaoSession,
 * because the helper is built from mContext. Calling init with a different application context
 * drops the master and session, so the next getDaoSession reopens against the new context.
 */
package com.telletra.common_library.greenDao.manager;

import android.content.Context;

import com.telletra.common_library.greenDao.DaoMaster;
import com.telletra.common_library.greenDao.DaoSession;

/**
 * greenDAO数据库管理类：单例，持有DaoMaster和DaoSession
 */
public class DaoManager {
    private static final String DB_NAME = "oneforone.db";  //数据库名称

    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private static volatile DaoManager mInstance;
    private Context mContext;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化，保存应用上下文；同一个应用重复调用时沿用已打开的数据库
     */
    public synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        // The same application context keeps the database that is already open; only a different
        // one resets it.
        if (mContext != appContext) {
            //换了应用上下文（新的应用实例）时，数据库按新的上下文重新打开
            mContext = appContext;
            mDaoMaster = null;
            mDaoSession = null;
        }
    }

    /**
     * 获取DaoMaster，第一次调用时创建数据库
     */
    private synchronized DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    /**
     * 获取DaoSession，完成增删改查
     */
    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            // The session is built once from the lazily opened master and then shared by every
            // caller until init resets it.
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }
}
