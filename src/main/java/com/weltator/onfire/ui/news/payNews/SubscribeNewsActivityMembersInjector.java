/*
 * Fills SubscribeNewsActivity's injected field. injectMembers first runs the ToolbarActivity
 * injector on the same instance, then sets newsApi from the provider, so base-class fields are
 * filled before the activity's own.
 */
package com.weltator.onfire.ui.news.payNews;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscribeNewsActivityMembersInjector implements MembersInjector<SubscribeNewsActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> newsApiProvider;

  public SubscribeNewsActivityMembersInjector(MembersInjector<ToolbarActivity> baseInjector,
		  Provider<ApiService> newsApiProvider) {
      // These asserts check anything only when the JVM runs with assertions enabled; otherwise a
      // null argument surfaces later in injectMembers.
      assert baseInjector != null;
      this.baseInjector = baseInjector;
      assert newsApiProvider != null;
      this.newsApiProvider = newsApiProvider;
  }

  @Override
  public void injectMembers(SubscribeNewsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // get is called on every injection, and whether it returns a shared ApiService depends on the
    // provider.
    instance.newsApi = newsApiProvider.get();
  }

  public static MembersInjector<SubscribeNewsActivity> create(MembersInjector<ToolbarActivity> baseInjector,
		  Provider<ApiService> newsApiProvider) {
    return new SubscribeNewsActivityMembersInjector(baseInjector, newsApiProvider);
  }
}
