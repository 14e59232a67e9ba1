/*
 * Builds the per-session DAO for the ZHI_BO_ENTITY table. The constructor takes the shared config
 * for ZhiBoEntityDao from the map and clones it. It gives the clone an identity scope of the
 * requested type, wraps it in a ZhiBoEntityDao and registers that DAO for ZhiBoEntity. clear()
 * empties only this session's identity scope.
 */
package com.telletra.common_library.greenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.telletra.common_library.greenDao.entity.ZhiBoEntity;

import com.telletra.common_library.greenDao.ZhiBoEntityDao;

// Written by hand in the form greenDAO's generator gives a schema's DaoSession.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig zhiBoEntityDaoConfig;

    private final ZhiBoEntityDao zhiBoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for ZhiBoEntityDao.class, as DaoMaster's constructor
        // registers it; otherwise get returns null and clone throws a NullPointerException.
        zhiBoEntityDaoConfig = daoConfigMap.get(ZhiBoEntityDao.class).clone();
        zhiBoEntityDaoConfig.initIdentityScope(type);

        zhiBoEntityDao = new ZhiBoEntityDao(zhiBoEntityDaoConfig, this);

        // Registering maps the entity class to this DAO, so the base session's generic insert,
        // load and delete calls for ZhiBoEntity reach it.
        registerDao(ZhiBoEntity.class, zhiBoEntityDao);
    }
    
    public void clear() {
        zhiBoEntityDaoConfig.clearIdentityScope();
    }

    public ZhiBoEntityDao getZhiBoEntityDao() {
        return zhiBoEntityDao;
    }

}
