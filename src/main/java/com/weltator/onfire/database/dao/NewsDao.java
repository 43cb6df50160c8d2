package com.weltator.onfire.database.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.a.g_2;

/**
 * DAO for table "NEWS".
 */
public class NewsDao extends de.greenrobot.a.a_2<NewsItem, Long> {

    public static final String TABLENAME = "NEWS";

    /**
     * Properties of entity NewsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the column positions in createTable. The binder below uses ordinal + 1,
         * because SQLite parameter indexes start at 1.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "ID");
        public final static g_2 ArticleId = new g_2(1, String.class, "articleid", false, "ARTICLE_ID");
        public final static g_2 Type = new g_2(2, Integer.class, "type", false, "TYPE");
        public final static g_2 Summary = new g_2(3, String.class, "summary", false, "SUMMARY");
        public final static g_2 Title = new g_2(4, String.class, "title", false, "TITLE");
    }


    public NewsDao(de.greenrobot.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Pass true when the table may already exist; with false, a second call fails. ARTICLE_ID
        // is UNIQUE, so duplicate article ids are rejected.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ARTICLE_ID\" TEXT UNIQUE ," + // 1: articleid
                "\"TYPE\" INTEGER," + // 2: type
                "\"SUMMARY\" TEXT," + // 3: summary
                "\"TITLE\" TEXT);"); // 4: title
    }

    /** Binds the values of the entity NewsItem to the statement. */
    @Override
    protected void a(SQLiteStatement statement, NewsItem entity) {
        // Clearing first makes every null field bind as NULL, rather than a value left over from
        // the previous entity.
        statement.clearBindings();

        Long id = entity.getId();
        // A null id binds NULL to the INTEGER PRIMARY KEY, so SQLite assigns the row id.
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
    protected Long a(NewsItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

}
