/*
 * Fills the injectable fields of a NewsImageGalleryActivity: the BaseActivity fields first through
 * the parent injector, then apiService and gson from their providers. Each injectMembers call asks
 * both providers again, so whether instances are shared rests on how those providers were built.
 */
package com.weltator.onfire.ui.gallery;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsImageGalleryActivityInjector implements MembersInjector<NewsImageGalleryActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<com.google.gson.Gson> dataProvider;

  public NewsImageGalleryActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> apiServiceProvider, Provider<com.google.gson.Gson> dataProvider) {  
    // These asserts run only when assertions are enabled, so otherwise a null argument is stored
    // and fails later inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(NewsImageGalleryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    instance.gson = dataProvider.get();
  }

  public static MembersInjector<NewsImageGalleryActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ApiService> apiServiceProvider, Provider<com.google.gson.Gson> dataProvider) {  
    return new NewsImageGalleryActivityInjector(baseInjector, apiServiceProvider, dataProvider);
  }
}
