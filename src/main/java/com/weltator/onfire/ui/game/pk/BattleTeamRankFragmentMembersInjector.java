/*
 * Injects a BattleTeamRankFragment: injectMembers rejects null with a NullPointerException, runs
 * the Fragment-level injector on the instance, then assigns apiService from the ApiService
 * provider on each call.
 */
package com.weltator.onfire.ui.game.pk;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BattleTeamRankFragmentMembersInjector implements MembersInjector<BattleTeamRankFragment> {
  private final MembersInjector<Fragment> baseInjector;
  private final Provider<ApiService> apiProvider;

  public BattleTeamRankFragmentMembersInjector(MembersInjector<Fragment> baseInjector,
      Provider<ApiService> apiProvider) {
    // These asserts run only with assertions enabled, so a null dependency can otherwise be kept
    // and surface as an exception inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(BattleTeamRankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.apiService = apiProvider.get();
  }

  public static MembersInjector<BattleTeamRankFragment> create(
      MembersInjector<Fragment> baseInjector, Provider<ApiService> apiProvider) {
    return new BattleTeamRankFragmentMembersInjector(baseInjector, apiProvider);
  }
}
