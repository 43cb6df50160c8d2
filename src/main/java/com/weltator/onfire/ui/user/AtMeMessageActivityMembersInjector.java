/*
 * Injects an AtMeMessageActivity in two stages. The ToolbarActivity injector fills the inherited
 * fields first, then this class sets api and userSession from their providers. Dagger builds it
 * through create. Each injectMembers call asks both providers again, so whether the activity gets
 * a shared or a fresh object depends on how those providers are scoped.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtMeMessageActivityMembersInjector implements MembersInjector<AtMeMessageActivity> {
  private final MembersInjector<ToolbarActivity> baseMembersInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<AppSettings> sessionProvider;

  public AtMeMessageActivityMembersInjector(MembersInjector<ToolbarActivity> baseMembersInjector,
      Provider<ApiService> apiProvider, Provider<AppSettings> sessionProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and the failure comes later, inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(AtMeMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.api = apiProvider.get();
    instance.userSession = sessionProvider.get();
  }

  public static MembersInjector<AtMeMessageActivity> create(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> apiProvider, Provider<AppSettings> sessionProvider) {  
      return new AtMeMessageActivityMembersInjector(baseMembersInjector, apiProvider, sessionProvider);
  }
}
