/*
 * Maps NewsItem objects to rows of the NEWS table for greenDAO. Properties lists each column with
 * its ordinal, createTable issues the DDL, bindValues writes an entity into an insert or update
 * statement, and the two readEntity methods rebuild an entity from a cursor. All of these share
 * one column order: the ordinal in Properties, the bind index minus one and the cursor offset step
 * must stay aligned when a column is added.
 */
package com.weltator.onfire.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;

/**
 * DAO for table "NEWS".
 */
public class NewsDao extends de.greenrobot.dao.AbstractDao<NewsItem, Long> {

    public static final String TABLENAME = "NEWS";

    /**
     * Properties of entity NewsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets used in readEntity; Id is the primary key and
         * maps to column ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ArticleId = new Property(1, String.class, "articleid", false, "ARTICLE_ID");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Summary = new Property(3, String.class, "summary", false, "SUMMARY");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
    }


    public NewsDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID declared as INTEGER PRIMARY KEY aliases the SQLite rowid. ARTICLE_ID UNIQUE rejects a
        // second row with the same article id.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ARTICLE_ID\" TEXT UNIQUE ," + // 1: articleid
                "\"TYPE\" INTEGER," + // 2: type
                "\"SUMMARY\" TEXT," + // 3: summary
                "\"TITLE\" TEXT);"); // 4: title
    }

    /** Binds the values of the entity NewsItem to the statement. */
    @Override
    protected void bindValues(SQLiteStatement statement, NewsItem entity) {
        // Bindings are cleared first so that a null field leaves its parameter unbound, which
        // SQLite stores as NULL instead of a value left over from the previous entity. Bind
        // indices are 1-based, so column ordinal n binds at n + 1.
        statement.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String articleid = entity.getArticleId();
        if (articleid != null) {
            statement.bindString(2, articleid);
        }

        Integer type = entity.getType();
        if (type != null) {
            statement.bindLong(3, type);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            statement.bindString(4, summary);
        }

        String title = entity.getTitle();
        if (title != null) {
            statement.bindString(5, title);
        }
    }

    /** Stores the generated row id in the entity. */
    @Override
    protected Long updateKeyAfterInsert(NewsItem entity, long rowId) {
        // Because ID aliases the rowid, the row id SQLite assigns becomes the entity's id. For
        // example, an item inserted with a null id and stored as row 7 now reports id 7.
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
    public NewsItem readEntity(Cursor cursor, int offset) {
        NewsItem entity = new NewsItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsItem entity, int offset) {
        // offset is where this entity's columns start in the cursor. Each column is null-checked
        // so a NULL stays null instead of becoming 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /** @inheritdoc */
    @Override
    public Long getKey(NewsItem entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
