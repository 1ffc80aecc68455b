/*
 * Maps ActionBean to the ACTION_BEAN table for greenDAO: createTable defines nine columns,
 * bindValues writes an entity into an insert or update statement, and readEntity reads a cursor
 * row back. Properties, the bind indexes and the cursor offsets all follow the same column order,
 * 0 to 8, and the enum and DetailBean fields pass through the converter instances on both paths.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity.
 */
package com.velmetia.kyshortcut.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velmetia.kyshortcut.AddAction.Enum.ActionEnum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACTION_BEAN". Written by hand in the form greenDAO's generator gives.
 */
public class ActionBeanDao extends AbstractDao<ActionBean, Long> {

    public static final String TABLENAME = "ACTION_BEAN";

    /**
     * Properties of entity ActionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, matching the cursor offset in readEntity;
         * bind indexes are one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionID = new Property(1, String.class, "actionID", false, "ACTION_ID");
        public final static Property ActionName = new Property(2, String.class, "actionName", false, "ACTION_NAME");
        /**
         * Typed String because the column holds the enum name, not the enum.
         */
        public final static Property ActioEnum = new Property(3, String.class, "actioEnum", false, "ACTIO_ENUM");
        public final static Property ActionImg = new Property(4, String.class, "actionImg", false, "ACTION_IMG");
        public final static Property ActionRemark = new Property(5, String.class, "actionRemark", false, "ACTION_REMARK");
        public final static Property SortNum = new Property(6, int.class, "sortNum", false, "SORT_NUM");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        public final static Property DetailBean = new Property(8, String.class, "detailBean", false, "DETAIL_BEAN");
    }

    /**
     * One converter of each kind per DAO, shared by the write and read paths.
     */
    private final ActionBean.ActionEnumConverter actioEnumConverter = new ActionBean.ActionEnumConverter();
    private final DetailBean_Converter detailBeanConverter = new DetailBean_Converter();

    public ActionBeanDao(DaoConfig config) {
        super(config);
    }

    public ActionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table fails; DaoMaster's OpenHelper
        // passes false because it runs only on a new database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from handing out a deleted row's id again; SORT_NUM is NOT
        // NULL to match the primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_ID\" TEXT," + // 1: actionID
                "\"ACTION_NAME\" TEXT," + // 2: actionName
                "\"ACTIO_ENUM\" TEXT," + // 3: actioEnum
                "\"ACTION_IMG\" TEXT," + // 4: actionImg
                "\"ACTION_REMARK\" TEXT," + // 5: actionRemark
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 6: sortNum
                "\"TIME\" TEXT," + // 7: time
                "\"DETAIL_BEAN\" TEXT);"); // 8: detailBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActionBean entity) {
        // The statement is reused between entities; without clearing, a null field would keep the
        // previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite picks the next row id on insert.
            stmt.bindLong(1, id);
        }

        String actionID = entity.getActionID();
        if (actionID != null) {
            stmt.bindString(2, actionID);
        }

        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(3, actionName);
        }

        ActionEnum actioEnum = entity.getActioEnum();
        if (actioEnum != null) {
            stmt.bindString(4, actioEnumConverter.convertToDatabaseValue(actioEnum));
        }

        String actionImg = entity.getActionImg();
        if (actionImg != null) {
            stmt.bindString(5, actionImg);
        }

        String actionRemark = entity.getActionRemark();
        if (actionRemark != null) {
            stmt.bindString(6, actionRemark);
        }
        // sortNum is primitive and always bound; index 7 is column position 6 plus one.
        stmt.bindLong(7, entity.getSortNum());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }

        DetailBean detailBean = entity.getDetailBean();
        if (detailBean != null) {
            stmt.bindString(9, detailBeanConverter.convertToDatabaseValue(detailBean));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActionBean entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ActionBean readEntity(Cursor cursor, int offset) {
        ActionBean entity = new ActionBean();
        // offset is where this entity's columns start in the cursor, 0 for a plain query; column n
        // is read at offset + n.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActionBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActioEnum(cursor.isNull(offset + 3) ? null : actioEnumConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setActionImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActionRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No null check, as the column is NOT NULL.
        entity.setSortNum(cursor.getInt(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDetailBean(cursor.isNull(offset + 8) ? null : detailBeanConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ActionBean entity, long rowId) {
        // Writes the database row id into the entity, so a bean inserted with id null and given
        // row 5 leaves with id 5 and later updates hit that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ActionBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActionBean entity) {
        // An entity with a null id counts as new.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
