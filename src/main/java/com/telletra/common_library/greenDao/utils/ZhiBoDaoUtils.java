/*
 * Wraps greenDAO session operations on ZhiBoEntity rows: single insert, batch insert-or-replace in
 * one transaction, update, delete, full load, and queries by key, raw SQL, id or courseId. Every
 * method fetches the session from the shared DaoManager, which the constructor initializes with
 * the given context, so an instance must be constructed before any call. updateZhiBoEntity,
 * insertMultZhiBoEntity, deleteZhiBoEntity and deleteAll catch exceptions and report them as a
 * false return, while insertZhiBo and the query methods let exceptions propagate.
 * updateZhiBoEntityByCourseId chains queryZhiBoEntityByCourseId with updateZhiBoEntity or
 * insertZhiBo into an upsert keyed by course id.
 */
package com.telletra.common_library.greenDao.utils;

import android.content.Context;
import android.util.Log;

import com.telletra.common_library.greenDao.ZhiBoEntityDao;
import com.telletra.common_library.greenDao.entity.ZhiBoEntity;
import com.telletra.common_library.greenDao.manager.DaoManager;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class ZhiBoDaoUtils {
    private String TAG = ZhiBoDaoUtils.class.getSimpleName(); // 拿到类名

    private DaoManager mManager; // 增删改查

    /**
     * 构造方法-初始化
     * @param context
     */
    public ZhiBoDaoUtils(Context context) {
        // init runs on every construction; all later getDaoSession calls read the session held by
        // this shared manager.
        this.mManager = DaoManager.getInstance();
        this.mManager.init(context);
    }

    /**
     * 完成对ZhiBo表的插入操作
     */
    public boolean insertZhiBo(ZhiBoEntity zhiboEntity) {
        boolean flag = false;
        long insert = mManager.getDaoSession().getZhiBoEntityDao().insert(zhiboEntity);
        // The flag is derived only from the returned row id: -1 maps to false, any other id to
        // true.
        if (insert == -1) {
            flag = false;
        }else {
            flag = true;
        }
        Log.i(TAG, "insert ZhiBoEntity :" + flag + "-->" + zhiboEntity.toString());

        return flag;
    }

    /**
     * 插入多条数据，在事务中操作
     * @param zhiBoEntityList
     */
    public boolean insertMultZhiBoEntity(final List<ZhiBoEntity> zhiBoEntityList) {
        boolean flag = false;
        try {
            // runInTx runs every insert inside one transaction, so an exception on any row rolls
            // back the whole batch and lands in the catch below, giving false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (ZhiBoEntity zhibo : zhiBoEntityList) {
                        // insertOrReplace overwrites a row that already has the same key instead
                        // of failing, so re-saving a list is allowed.
                        mManager.getDaoSession().insertOrReplace(zhibo);

                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 修改
     * @param zhiBoEntity
     */
    public boolean updateZhiBoEntity(ZhiBoEntity zhiBoEntity) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(zhiBoEntity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 先查询，没有就插入
     * @param zhiBoEntity
     */
    public void updateZhiBoEntityByCourseId(ZhiBoEntity zhiBoEntity) {

        List<ZhiBoEntity> zhiboEntities = queryZhiBoEntityByCourseId(zhiBoEntity.getCourseId());
        // Only the first match is touched when several rows share the course id, and only its
        // pdfView is copied from the argument; the argument's other fields are ignored in this
        // branch.
        if (zhiboEntities != null && zhiboEntities.size() > 0) {
            zhiboEntities.get(0).setPdfView(zhiBoEntity.getPdfView());
            // The boolean results of the update and the insert are not returned, so callers cannot
            // tell whether the write worked.
            updateZhiBoEntity(zhiboEntities.get(0));
        } else {
            insertZhiBo(zhiBoEntity);
        }
    }

    /**
     * 删除数据
     * @param zhiBoEntity
     */
    public boolean deleteZhiBoEntity(ZhiBoEntity zhiBoEntity) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(zhiBoEntity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(ZhiBoEntity.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有
     * @return
     */
    public List<ZhiBoEntity> queryAllZhiBoEntity() {
        return mManager.getDaoSession().loadAll(ZhiBoEntity.class);
    }

    /**
     * 根据主键id查询
     * @param key
     * @return
     */
    public ZhiBoEntity queryZhiBoEntityById(long key) {
        // greenDAO's load returns null when no row has this key.
        return mManager.getDaoSession().load(ZhiBoEntity.class, key);
    }

    /**
     * 使用native sql查询
     * @return
     */
    public List<ZhiBoEntity> queryZhiBoEntityByNativeSql(String sql, String[] conditions) {
        // greenDAO appends sql to the table's select-all statement, so it must be the trailing
        // clause (for example a WHERE with ? placeholders), and conditions fill those placeholders
        // in order.
        return mManager.getDaoSession().queryRaw(ZhiBoEntity.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     * @param id
     * @return
     */
    public List<ZhiBoEntity> queryZhiBoEntityByQueryBuilder(long id) {
        QueryBuilder<ZhiBoEntity> builder = mManager.getDaoSession().queryBuilder(ZhiBoEntity.class);
        // Returns a list rather than one entity; it is empty when no row matches.
        return builder.where(ZhiBoEntityDao.Properties.Id.eq(id)).list();
    }

    /**
     * 使用queryBuilder进行查询
     * @return
     */
    public List<ZhiBoEntity> queryZhiBoEntityByCourseId(String courseId) {
        QueryBuilder<ZhiBoEntity> builder = mManager.getDaoSession().queryBuilder(ZhiBoEntity.class);
        return builder.where(ZhiBoEntityDao.Properties.CourseId.eq(courseId)).list();
    }

}
