/*
 * Fills the injectable members of an AllTeamActivity: injectMembers first runs the ToolbarActivity
 * injector on the same instance, then sets its api field from the ApiService provider, which is
 * asked once per call.
 */
package com.weltator.onfire.ui.game.pk;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTeamActivityMembersInjector implements MembersInjector<AllTeamActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> apiProvider;

  public AllTeamActivityMembersInjector(MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> apiProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // and fails at the first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override public void injectMembers(AllTeamActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.api = apiProvider.get();
  }

  public static MembersInjector<AllTeamActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> apiProvider) {
    return new AllTeamActivityMembersInjector(baseInjector, apiProvider);
  }
}
