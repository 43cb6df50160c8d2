/*
 * Fills SettingActivity's injected fields. The ToolbarActivity injector runs first, then an
 * AppSettings from one provider goes into userManager and an ApiService from the other goes into
 * apiService. create is the factory, and each injectMembers call asks both providers again.
 */
package com.weltator.onfire.ui;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector
    implements MembersInjector<SettingActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;

  private final Provider<AppSettings> userProvider;

  private final Provider<ApiService> cacheProvider;

  public SettingActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector,
      Provider<AppSettings> userProvider,
      Provider<ApiService> cacheProvider) {

    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own fields.
    baseInjector.injectMembers(instance);
    instance.userManager = userProvider.get();
    instance.apiService = cacheProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<ToolbarActivity> baseInjector,
      Provider<AppSettings> userProvider,
      Provider<ApiService> cacheProvider) {
    return new SettingActivityMembersInjector(baseInjector, userProvider, cacheProvider);
  }
}
