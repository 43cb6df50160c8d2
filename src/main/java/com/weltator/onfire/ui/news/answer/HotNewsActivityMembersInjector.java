/*
 * Injects a HotNewsActivity in two steps: ToolbarActivity's injector runs first, then one
 * ApiService pulled from the provider goes into newsApi. The provider is queried again on each
 * injectMembers call.
 */
package com.weltator.onfire.ui.news.answer;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ToolbarActivity fields through the base injector, then sets newsApi.
 */
public final class HotNewsActivityMembersInjector implements MembersInjector<HotNewsActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> dataProvider;

  public HotNewsActivityMembersInjector(MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> dataProvider) {  
    // These checks are skipped unless the JVM runs with assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(HotNewsActivity instance) {
    // A null target fails here, before either the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.newsApi = dataProvider.get();
  }

  public static MembersInjector<HotNewsActivity> create(MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> dataProvider) {  
      return new HotNewsActivityMembersInjector(baseInjector, dataProvider);
  }
}
