/*
 * Central greenDAO schema object at version 2: it registers the NEWS and READED_ARTICLE_ID DAO
 * classes and hands out sessions over one database. Through DaoOpenHelper it creates both tables
 * when the database file is new, and leaves upgrades to subclasses.
 */
package com.weltator.onfire.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends de.greenrobot.dao.AbstractDaoMaster {

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        NewsDao.createTable(db, ifNotExists);
        ReadedArticleIdDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Uses the same schema version 2 that DaoOpenHelper passes to SQLiteOpenHelper.
        super(db, 2);
        registerDaoClass(NewsDao.class);
        registerDaoClass(ReadedArticleIdDao.class);
    }

    public DaoSession newSession() {
        // Default sessions use the Session identity scope, so within one session a row loaded
        // twice yields the same cached entity object.
        return new DaoSession(db, de.greenrobot.dao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(de.greenrobot.dao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class DaoOpenHelper extends SQLiteOpenHelper {

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            createAllTables(db, false);
        }

    }

}
