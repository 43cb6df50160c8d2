package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.database.ArticleDatabase;

/**
 * Injects a WebViewActivity. Its base injector is typed on BaseActivity, not ToolbarActivity as in
 * the other activity injectors.
 */
public final class WebViewActivityMembersInjector implements c.a_2<WebViewActivity> {
  private final c.a_2<BaseActivity> baseInjector;
  private final d.a.a_2<ApiService> provider;
  private final d.a.a_2<AppSettings> dataProvider;
  private final d.a.a_2<ArticleDatabase> databaseProvider;
  private final d.a.a_2<com.a.a.a.c_2<String>> cacheProvider;

  public WebViewActivityMembersInjector(c.a_2<BaseActivity> baseInjector, d.a.a_2<ApiService> provider, d.a.a_2<AppSettings> dataProvider, d.a.a_2<ArticleDatabase> databaseProvider, d.a.a_2<com.a.a.a.c_2<String>> cacheProvider) {  
    // Null arguments are rejected here only when assertions are enabled.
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
  public void a(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity members are set before the subclass fields. The four fields follow in the order
    // written.
    baseInjector.a(instance);
    // Each provider is asked once per call to a. Whether it hands back a shared instance is up to
    // the provider.
    instance.apiService = provider.b();
    // userManager is filled from the AppSettings provider.
    instance.userManager = dataProvider.b();
    instance.database = databaseProvider.b();
    // textStore takes whatever cacheProvider yields, typed on String.
    instance.textStore = cacheProvider.b();
  }

  public static c.a_2<WebViewActivity> create(c.a_2<BaseActivity> baseInjector, d.a.a_2<ApiService> provider, d.a.a_2<AppSettings> dataProvider, d.a.a_2<ArticleDatabase> databaseProvider, d.a.a_2<com.a.a.a.c_2<String>> cacheProvider) {  
    return new WebViewActivityMembersInjector(baseInjector, provider, dataProvider, databaseProvider, cacheProvider);
  }
}
