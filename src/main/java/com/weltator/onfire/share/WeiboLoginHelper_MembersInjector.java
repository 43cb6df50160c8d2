/*
 * Fills the three package-private dependency fields of a WeiboLoginHelper from providers. The
 * constructor, or create, stores the providers. Each injectMembers call asks every provider for a
 * value and assigns it to the matching field.
 */
package com.weltator.onfire.share;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeiboLoginHelper_MembersInjector
    implements MembersInjector<WeiboLoginHelper> {
  private final Provider<AppSettings> userSessionProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PushIdReporter> accountManagerProvider;

  public WeiboLoginHelper_MembersInjector(
      Provider<AppSettings> userSessionProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PushIdReporter> accountManagerProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(WeiboLoginHelper instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a shared or a new object depends on each provider.
    instance.userSession = userSessionProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<WeiboLoginHelper> create(
      Provider<AppSettings> userSessionProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PushIdReporter> accountManagerProvider) {  
    return new WeiboLoginHelper_MembersInjector(
        userSessionProvider, apiServiceProvider, accountManagerProvider);
  }
}
