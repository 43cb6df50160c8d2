/*
 * Maps ReadedArticleId objects to the READED_ARTICLE_ID table for greenDAO, following the same
 * pattern as NewsDao with two columns: a rowid-alias key and the article id. ArticleDatabase
 * inserts through this DAO and queries its ArticleId property to count the rows for a given id.
 */
package com.weltator.onfire.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;

/**
 * DAO for table "READED_ARTICLE_ID".
 */
public class ReadedArticleIdDao extends de.greenrobot.dao.AbstractDao<ReadedArticleId, Long> {

    public static final String TABLENAME = "READED_ARTICLE_ID";

    /**
     * Properties of entity ReadedArticleId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than ID, and the article column is ARTICLEID, so
         * queries on this table need these Property objects, not NewsDao's.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleid", false, "ARTICLEID");
    }


    public ReadedArticleIdDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The UNIQUE constraint on ARTICLEID is what lets insertOrReplace keep a single row per
        // article id.
        db.execSQL("CREATE TABLE " + constraint + "\"READED_ARTICLE_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ARTICLEID\" TEXT UNIQUE );"); // 1: articleid
    }

    /** Binds the values of the entity ReadedArticleId to the statement. */
    @Override
    protected void bindValues(SQLiteStatement statement, ReadedArticleId entity) {
        // After clearing, a null id stays unbound and is stored as NULL, so SQLite assigns a fresh
        // rowid.
        statement.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String articleid = entity.getArticleId();
        if (articleid != null) {
            statement.bindString(2, articleid);
        }
    }

    /** Stores the generated row id in the entity. */
    @Override
    protected Long updateKeyAfterInsert(ReadedArticleId entity, long rowId) {
        // The rowid assigned on insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ReadedArticleId readEntity(Cursor cursor, int offset) {
        ReadedArticleId entity = new ReadedArticleId();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadedArticleId entity, int offset) {
        // Column 0 is the key and column 1 the article id, both counted from offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ReadedArticleId entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
