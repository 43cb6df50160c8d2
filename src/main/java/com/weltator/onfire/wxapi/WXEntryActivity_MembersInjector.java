/*
 * Dagger MembersInjector for WXEntryActivity: injectMembers first runs the Activity injector on
 * the instance, then sets authApi, userSession and userStore from their providers. Each provider's
 * get is called on every injectMembers call, so what an instance receives depends on how that
 * provider is scoped.
 */
package com.weltator.onfire.wxapi;

import android.app.Activity;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final MembersInjector<Activity> activityInjector;
  private final Provider<ApiService> authApiProvider;
  private final Provider<AppSettings> userSessionProvider;
  private final Provider<PushIdReporter> userStoreProvider;

  public WXEntryActivity_MembersInjector(MembersInjector<Activity> activityInjector,
      Provider<ApiService> authApiProvider, Provider<AppSettings> userSessionProvider,
      Provider<PushIdReporter> userStoreProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert authApiProvider != null;
    this.authApiProvider = authApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // A null instance is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, then this class's own three fields.
    activityInjector.injectMembers(instance);
    instance.authApi = authApiProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.userStore = userStoreProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<WXEntryActivity> create(
      MembersInjector<Activity> activityInjector,
      Provider<ApiService> authApiProvider,
      Provider<AppSettings> userSessionProvider,
      Provider<PushIdReporter> userStoreProvider) {  return new WXEntryActivity_MembersInjector(activityInjector, authApiProvider, userSessionProvider, userStoreProvider);
  }
}
