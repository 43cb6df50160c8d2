/*
 * Records which article ids the user has read in a local SQLite table through greenDAO and answers
 * whether an id was read. markAsRead writes a row, then posts a MessageHolder carrying the id on
 * the default EventBus. isArticleRead first checks the static readCache and otherwise counts
 * matching rows. Both reach the database through getDaoSession, which lazily builds one DaoMaster
 * and one DaoSession held in static fields, so every instance shares them and the first caller's
 * context opens the file.
 */
package com.weltator.onfire.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.weltator.onfire.database.dao.DaoMaster;
import com.weltator.onfire.database.dao.DaoSession;
import com.weltator.onfire.database.dao.ReadedArticleId;
import com.weltator.onfire.database.dao.ReadedArticleIdDao;
import com.weltator.onfire.event.MessageHolder;
import com.weltator.onfire.util.Logger;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

public class ArticleDatabase {

    /**
     * Shared by all instances; when it holds a key, isArticleRead answers from it without querying
     * the database.
     */
    public static Map<String, Boolean> readCache = new LinkedHashMap<>();

    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    private Context context;

    public ArticleDatabase(Context context) {
        this.context = context;
    }

    /**
     * Null or empty ids are ignored. ARTICLEID is UNIQUE, so insertOrReplace on an id already
     * marked replaces its row instead of adding a second one. The event is posted only after the
     * write returns.
     */
    public synchronized void markAsRead(String articleId) {
        if (!TextUtils.isEmpty(articleId)) {
            ReadedArticleId readedArticleId = new ReadedArticleId();
            readedArticleId.setArticleId(articleId);
            getDaoSession().getReadedArticleIdDao().insertOrReplace(readedArticleId);
            EventBus.getDefault().post(new MessageHolder(articleId));
        }
    }

    /**
     * Returns false for a null or empty id. Otherwise a cached value wins; failing that, the
     * result is true when at least one row has this id.
     */
    public synchronized boolean isArticleRead(String articleId) {
        boolean read = false;
        if (!TextUtils.isEmpty(articleId)) {
            if (readCache.containsKey(articleId))
                return readCache.get(articleId);
            QueryBuilder<ReadedArticleId> queryBuilder = getDaoSession().getReadedArticleIdDao().queryBuilder();
            queryBuilder.where(ReadedArticleIdDao.Properties.ArticleId.eq(articleId));
            if (queryBuilder.buildCount().count() > 0)
                read = true;
        }
        return read;
    }

    // region database
    class DatabaseOpenHelper extends DaoMaster.DaoOpenHelper {

        public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < newVersion) {
                // Only an upgrade from version 1 does work: it creates the table inside a
                // transaction. On any exception the error is logged and setTransactionSuccessful
                // is skipped, so endTransaction rolls the change back.
                db.beginTransaction();
                try {
                    // the read-article table was added in schema version 2
                    if (oldVersion < 2) {
                        ReadedArticleIdDao.createTable(db, false);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger.logException(e);
                }
                db.endTransaction();
            }
        }

    }

    /**
     * Opens onfire.db for writing on first use; the helper's onCreate or onUpgrade runs during
     * this call.
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.DaoOpenHelper helper = new DatabaseOpenHelper(context, "onfire.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
    // endregion

}
