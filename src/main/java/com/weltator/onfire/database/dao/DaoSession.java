/*
 * Builds per-session DAOs for NewsItem and ReadedArticleId from the master's shared DaoConfig map.
 * It registers each entity class against its DAO so that generic session calls can find it.
 */
package com.weltator.onfire.database.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Session holding the DAOs of all entities.
 */
public class DaoSession extends de.greenrobot.dao.AbstractDaoSession {

    private final de.greenrobot.dao.internal.DaoConfig newsConfig;
    private final de.greenrobot.dao.internal.DaoConfig readedArticleIdConfig;

    private final NewsDao newsDao;
    private final ReadedArticleIdDao readedArticleIdDao;

    public DaoSession(SQLiteDatabase db, de.greenrobot.dao.identityscope.IdentityScopeType identityScopeType,
            Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>, de.greenrobot.dao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned so that this session gets its own identity scope instead of
        // sharing entries with other sessions.
        newsConfig = daoConfigMap.get(NewsDao.class).clone();
        newsConfig.initIdentityScope(identityScopeType);

        readedArticleIdConfig = daoConfigMap.get(ReadedArticleIdDao.class).clone();
        readedArticleIdConfig.initIdentityScope(identityScopeType);

        newsDao = new NewsDao(newsConfig, this);
        readedArticleIdDao = new ReadedArticleIdDao(readedArticleIdConfig, this);

        registerDao(NewsItem.class, newsDao);
        registerDao(ReadedArticleId.class, readedArticleIdDao);
    }

    /**
     * Only the read-article DAO has a getter here.
     */
    public ReadedArticleIdDao getReadedArticleIdDao() {
        return readedArticleIdDao;
    }

}
