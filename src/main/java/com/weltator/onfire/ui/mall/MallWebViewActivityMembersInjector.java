/*
 * Fills the injectable fields of a MallWebViewActivity. The ToolbarActivity injector handles
 * inherited fields first. Then apiService gets an ApiService from iProvider, and userService gets
 * an AppSettings from jProvider. Instances come from create or the constructor and keep their
 * three collaborators for their whole life.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallWebViewActivityMembersInjector implements MembersInjector<MallWebViewActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> iProvider;
  private final Provider<AppSettings> jProvider;

  public MallWebViewActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> iProvider,
      Provider<AppSettings> jProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored as
    // is and first fails inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert iProvider != null;
    this.iProvider = iProvider;
    assert jProvider != null;
    this.jProvider = jProvider;
  }

  @Override
  public void injectMembers(MallWebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the two fields declared on MallWebViewActivity.
    baseInjector.injectMembers(instance);
    instance.apiService = iProvider.get();
    instance.userService = jProvider.get();
  }

  public static MembersInjector<MallWebViewActivity> create(
      MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> iProvider,
      Provider<AppSettings> jProvider) {
    return new MallWebViewActivityMembersInjector(baseInjector, iProvider, jProvider);
  }
}
