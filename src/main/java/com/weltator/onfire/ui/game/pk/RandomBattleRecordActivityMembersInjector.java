/*
 * Supplies RandomBattleRecordActivity's dependencies: after a null check, injectMembers lets the
 * BaseActivity injector fill the inherited members and then assigns the api field from the
 * ApiService provider.
 */
package com.weltator.onfire.ui.game.pk;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RandomBattleRecordActivityMembersInjector implements MembersInjector<RandomBattleRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> apiProvider;

  public RandomBattleRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> apiProvider) {
    // Asserts are skipped unless the JVM runs with assertions on, so a missing injector or
    // provider may only show up when injectMembers is called.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(RandomBattleRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.api = apiProvider.get();
  }

  public static MembersInjector<RandomBattleRecordActivity> create(
      MembersInjector<BaseActivity> baseInjector, Provider<ApiService> apiProvider) {
    return new RandomBattleRecordActivityMembersInjector(baseInjector, apiProvider);
  }
}
