/*
 * Fills the injectable fields of a FavorNewsActivity. A base injector handles the ToolbarActivity
 * part first, then the database and API fields are set from their providers. Instances come from
 * create, which only forwards to the constructor.
 */
package com.weltator.onfire.ui;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.database.ArticleDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FavorNewsActivityInjector implements MembersInjector<FavorNewsActivity> {
    private final MembersInjector<ToolbarActivity> baseInjector;
    private final Provider<ArticleDatabase> databaseProvider;
    private final Provider<ApiService> apiProvider;

    public FavorNewsActivityInjector(
            MembersInjector<ToolbarActivity> baseInjector,
            Provider<ArticleDatabase> databaseProvider,
            Provider<ApiService> apiProvider
    ) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(FavorNewsActivity instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference"
            );
        }
        // Base members go first, so the ToolbarActivity fields are set before this class adds its
        // own.
        baseInjector.injectMembers(instance);
        instance.database = databaseProvider.get();
        instance.newsApi = apiProvider.get();
    }

    public static MembersInjector<FavorNewsActivity> create(
            MembersInjector<ToolbarActivity> baseInjector,
            Provider<ArticleDatabase> databaseProvider,
            Provider<ApiService> apiProvider
     ) {
        return new FavorNewsActivityInjector(
                baseInjector,
                databaseProvider,
                apiProvider
        );
    }
}
