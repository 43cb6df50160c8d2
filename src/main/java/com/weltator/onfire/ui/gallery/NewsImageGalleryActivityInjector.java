package com.weltator.onfire.ui.gallery;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

public final class NewsImageGalleryActivityInjector implements c.a_2<NewsImageGalleryActivity> {
  private final c.a_2<BaseActivity> baseInjector;
  private final d.a.a_2<ApiService> apiServiceProvider;
  private final d.a.a_2<com.google.gson.Gson> dataProvider;

  public NewsImageGalleryActivityInjector(c.a_2<BaseActivity> baseInjector, d.a.a_2<ApiService> apiServiceProvider, d.a.a_2<com.google.gson.Gson> dataProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void a(NewsImageGalleryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.apiService = apiServiceProvider.b();
    instance.gson = dataProvider.b();
  }

  public static c.a_2<NewsImageGalleryActivity> create(c.a_2<BaseActivity> baseInjector, d.a.a_2<ApiService> apiServiceProvider, d.a.a_2<com.google.gson.Gson> dataProvider) {  
    return new NewsImageGalleryActivityInjector(baseInjector, apiServiceProvider, dataProvider);
  }
}
