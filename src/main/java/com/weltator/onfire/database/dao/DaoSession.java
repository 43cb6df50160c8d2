package com.weltator.onfire.database.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Session holding the DAOs of all entities.
 */
public class DaoSession extends de.greenrobot.a.c_2 {

    private final de.greenrobot.a.b.a_2 newsConfig;
    private final de.greenrobot.a.b.a_2 readedArticleIdConfig;

    private final NewsDao newsDao;
    private final ReadedArticleIdDao readedArticleIdDao;

    /**
     * daoConfigMap must contain entries for NewsDao and ReadedArticleIdDao. If one is missing, get
     * returns null and the constructor throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, de.greenrobot.a.a.d_2 identityScopeType,
            Map<Class<? extends de.greenrobot.a.a_2<?, ?>>, de.greenrobot.a.b.a_2> daoConfigMap) {
        super(db);

        newsConfig = daoConfigMap.get(NewsDao.class).a();
        newsConfig.a(identityScopeType);

        readedArticleIdConfig = daoConfigMap.get(ReadedArticleIdDao.class).a();
        readedArticleIdConfig.a(identityScopeType);

        // The identity scope is applied to each config before the DAO is built from it.
        newsDao = new NewsDao(newsConfig, this);
        readedArticleIdDao = new ReadedArticleIdDao(readedArticleIdConfig, this);

        a(NewsItem.class, newsDao);
        a(ReadedArticleId.class, readedArticleIdDao);
    }

    public ReadedArticleIdDao getReadedArticleIdDao() {
        return readedArticleIdDao;
    }

}
