/*
 * Dagger members injector for SubscribeNewsView. It first runs the FrameLayout base injector, then
 * assigns apiService, accountManager and readDatabase directly from their providers. Each
 * injection calls get() on every provider, so whether separate views share these objects depends
 * on how the providers are scoped.
 */
package com.weltator.onfire.ui.news.subscribe;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.database.ArticleDatabase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscribeNewsViewMembersInjector implements MembersInjector<SubscribeNewsView> {
  private final MembersInjector<FrameLayout> baseMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppSettings> accountManagerProvider;

  private final Provider<ArticleDatabase> readDatabaseProvider;

  public SubscribeNewsViewMembersInjector(MembersInjector<FrameLayout> baseMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AppSettings> accountManagerProvider,
      Provider<ArticleDatabase> readDatabaseProvider) {
    // The asserts only run when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails with a NullPointerException on the first injectMembers call.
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
  public void injectMembers(SubscribeNewsView instance) {
    // This null check always runs, unlike the constructor's asserts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    instance.accountManager = accountManagerProvider.get();
    // readDatabase has to be set before any load callback runs, because both loaders query it for
    // every article.
    instance.readDatabase = readDatabaseProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with the same four arguments.
   */
  public static MembersInjector<SubscribeNewsView> create(
      MembersInjector<FrameLayout> baseMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AppSettings> accountManagerProvider,
      Provider<ArticleDatabase> readDatabaseProvider) {
    return new SubscribeNewsViewMembersInjector(baseMembersInjector, apiServiceProvider,
        accountManagerProvider, readDatabaseProvider);
  }
}
