package com.weltator.onfire.ui.news.subscribe;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.database.ArticleDatabase;

/**
 * Sets the three package-private fields of SubscribeNewsView. apiService, accountManager and
 * readDatabase must stay visible to this package.
 */
public final class SubscribeNewsViewMembersInjector implements c.a_2<SubscribeNewsView> {
  private final c.a_2<FrameLayout> baseMembersInjector;

  private final d.a.a_2<ApiService> apiServiceProvider;

  private final d.a.a_2<AppSettings> accountManagerProvider;

  private final d.a.a_2<ArticleDatabase> readDatabaseProvider;

  public SubscribeNewsViewMembersInjector(c.a_2<FrameLayout> baseMembersInjector,
      d.a.a_2<ApiService> apiServiceProvider,
      d.a.a_2<AppSettings> accountManagerProvider,
      d.a.a_2<ArticleDatabase> readDatabaseProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider surfaces later,
    // when injection reads it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert readDatabaseProvider != null;
    this.readDatabaseProvider = readDatabaseProvider;
  }

  @Override 
  public void a(SubscribeNewsView instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, then the view's own fields in declaration order.
    baseMembersInjector.a(instance);
    instance.apiService = apiServiceProvider.b();
    instance.accountManager = accountManagerProvider.b();
    // readDatabase must be set before any load, since every response marks articles read through
    // it.
    instance.readDatabase = readDatabaseProvider.b();
  }

  public static c.a_2<SubscribeNewsView> create(
      c.a_2<FrameLayout> baseMembersInjector,
      d.a.a_2<ApiService> apiServiceProvider,
      d.a.a_2<AppSettings> accountManagerProvider,
      d.a.a_2<ArticleDatabase> readDatabaseProvider) {
    return new SubscribeNewsViewMembersInjector(baseMembersInjector, apiServiceProvider,
        accountManagerProvider, readDatabaseProvider);
  }
}
