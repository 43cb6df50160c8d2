/*
 * Dagger members injector for WebViewActivity. It runs the BaseActivity injector on the instance,
 * then fills four fields from providers: ApiService into apiService, AppSettings into userManager,
 * ArticleDatabase into database and a String Preference into textStore.
 */
package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.database.ArticleDatabase;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.f2prateek.rx.preferences.Preference;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> provider;
  private final Provider<AppSettings> dataProvider;
  private final Provider<ArticleDatabase> databaseProvider;
  /**
   * Provides an rx-preferences Preference of String, stored as the activity's textStore.
   */
  private final Provider<Preference<String>> cacheProvider;

  /**
   * Each assert guards one argument but only runs with assertions enabled; with them disabled, a
   * null argument is kept and fails later with a NullPointerException inside injectMembers.
   */
  public WebViewActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> provider, Provider<AppSettings> dataProvider, Provider<ArticleDatabase> databaseProvider, Provider<Preference<String>> cacheProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first. Each provider's get is then called once per injectMembers call, in
    // field order, so a provider that throws leaves the later fields unset.
    baseInjector.injectMembers(instance);
    instance.apiService = provider.get();
    instance.userManager = dataProvider.get();
    instance.database = databaseProvider.get();
    instance.textStore = cacheProvider.get();
  }

  public static MembersInjector<WebViewActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> provider, Provider<AppSettings> dataProvider, Provider<ArticleDatabase> databaseProvider, Provider<Preference<String>> cacheProvider) {  
    return new WebViewActivityMembersInjector(baseInjector, provider, dataProvider, databaseProvider, cacheProvider);
  }
}
