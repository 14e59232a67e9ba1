/*
 * Maps ZhiBoEntity objects to rows of the table ZHI_BO_ENTITY, with the columns _id, COURSE_ID and
 * PDF_VIEW. createTable and dropTable run the DDL that DaoMaster calls. The two bindValues write
 * an entity's fields into statement slots 1 to 3, and the read methods pull columns offset+0 to
 * offset+2 back out of a cursor. Properties fixes each field's ordinal and column name, and every
 * method here must keep that same order. After an insert, the row id is written back into the
 * entity as its key.
 */
package com.telletra.common_library.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.telletra.common_library.greenDao.entity.ZhiBoEntity;

// Written by hand in the form greenDAO's generator gives an entity's DAO.
/** 
 * DAO for table "ZHI_BO_ENTITY".
*/
public class ZhiBoEntityDao extends AbstractDao<ZhiBoEntity, Long> {

    public static final String TABLENAME = "ZHI_BO_ENTITY";

    /**
     * Properties of entity ZhiBoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset+0 and binding slot 1; _id is the primary key
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property PdfView = new Property(2, String.class, "pdfView", false, "PDF_VIEW");
    }


    public ZhiBoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZhiBoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a database that already has the table keeps it, and the statement
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZHI_BO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"PDF_VIEW\" TEXT);"); // 2: pdfView
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZHI_BO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZhiBoEntity entity) {
        // The statement is reused, and a null field skips its bind, so clearing first makes that
        // slot NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String pdfView = entity.getPdfView();
        if (pdfView != null) {
            stmt.bindString(3, pdfView);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZhiBoEntity entity) {
        // Binds the same three slots as the DatabaseStatement overload, for the raw Android
        // statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String pdfView = entity.getPdfView();
        if (pdfView != null) {
            stmt.bindString(3, pdfView);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZhiBoEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 is id, 1 is courseId and 2 is pdfView; any NULL column becomes a
        // null field.
        ZhiBoEntity entity = new ZhiBoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // pdfView
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZhiBoEntity entity, int offset) {
        // Refills an existing entity in place, using the same column layout as the readEntity that
        // builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPdfView(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZhiBoEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the insert's row id is the _id value, so the entity
        // now carries the key it was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZhiBoEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhiBoEntity entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for entities that already have a key.
        return true;
    }
    
}
