/*
 * Fills a SearchNewsView's injected fields. The FrameLayout injector runs first, then newsApi and
 * database each receive one value from their provider. The stored collaborators are reused by
 * every injectMembers call.
 */
package com.weltator.onfire.ui.news.answer;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.database.ArticleDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injector for SearchNewsView: FrameLayout fields first, then newsApi and database.
 */
public final class SearchNewsViewMembersInjector implements MembersInjector<SearchNewsView> {
  private final MembersInjector<FrameLayout> frameInjector;
  private final Provider<ApiService> dataProvider;
  private final Provider<ArticleDatabase> databaseProvider;

  public SearchNewsViewMembersInjector(MembersInjector<FrameLayout> frameInjector,
      Provider<ApiService> dataProvider, Provider<ArticleDatabase> databaseProvider) {  
    // These null checks depend on assertions being enabled. Without them, a null collaborator is
    // stored and surfaces as a NullPointerException in injectMembers.
    assert frameInjector != null;
    this.frameInjector = frameInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(SearchNewsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is parent first, then newsApi, then database. If a provider throws, the fields set
    // before it stay set.
    frameInjector.injectMembers(instance);
    instance.newsApi = dataProvider.get();
    instance.database = databaseProvider.get();
  }

  public static MembersInjector<SearchNewsView> create(MembersInjector<FrameLayout> frameInjector,
      Provider<ApiService> dataProvider, Provider<ArticleDatabase> databaseProvider) {  
      return new SearchNewsViewMembersInjector(frameInjector, dataProvider, databaseProvider);
  }
}
