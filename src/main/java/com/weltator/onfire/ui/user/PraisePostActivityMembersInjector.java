/*
 * Members injector for PraisePostActivity. It first runs the ToolbarActivity injector so inherited
 * fields are filled, then sets the activity's api and userManager fields from their providers. The
 * providers are asked again on every injectMembers call, so the instances each call receives
 * depend on how those providers are scoped.
 */
package com.weltator.onfire.ui.user;

import dagger.MembersInjector;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import javax.inject.Provider;

public final class PraisePostActivityMembersInjector implements MembersInjector<PraisePostActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<AppSettings> sessionProvider;

  public PraisePostActivityMembersInjector(MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ApiService> apiProvider,
      Provider<AppSettings> sessionProvider) {
    // Java assertions run only when enabled, so at runtime these null checks may not happen at
    // all.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(PraisePostActivity instance) {
    // A null activity is rejected before any injection, so the supertype injector never receives
    // null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiProvider.get();
    instance.userManager = sessionProvider.get();
  }

  public static MembersInjector<PraisePostActivity> create(MembersInjector<ToolbarActivity> supertypeInjector, Provider<ApiService> apiProvider, Provider<AppSettings> sessionProvider) {
    return new PraisePostActivityMembersInjector(supertypeInjector, apiProvider, sessionProvider);
  }
}
