/*
 * Completes injection of a RandomBattlePlayersActivity: injectMembers throws NullPointerException
 * for a null instance, delegates the BaseActivity members to baseInjector, then stores a value
 * from the ApiService provider in apiService.
 */
package com.weltator.onfire.ui.game.pk;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RandomBattlePlayersActivityMembersInjector implements MembersInjector<RandomBattlePlayersActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> apiProvider;

  public RandomBattlePlayersActivityMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> apiProvider) {
    // Null checks here depend on assertions being enabled at run time; without them a null is kept
    // and fails inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(RandomBattlePlayersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.apiService = apiProvider.get();
  }

  public static MembersInjector<RandomBattlePlayersActivity> create(
      MembersInjector<BaseActivity> baseInjector, Provider<ApiService> apiProvider) {
    return new RandomBattlePlayersActivityMembersInjector(baseInjector, apiProvider);
  }
}
