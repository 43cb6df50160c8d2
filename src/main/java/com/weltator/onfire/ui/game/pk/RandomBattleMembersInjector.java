/*
 * Fills a RandomBattleActivity's injected fields for Dagger: the BaseActivity injector first sets
 * the inherited members, then apiService is taken from the ApiService provider.
 */
package com.weltator.onfire.ui.game.pk;

import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RandomBattleMembersInjector implements MembersInjector<RandomBattleActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> appProvider;

  public RandomBattleMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> appProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(RandomBattleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Provider.get runs on every injection, so the provider's scope decides whether each activity
    // gets its own ApiService.
    instance.apiService = appProvider.get();
  }

  public static MembersInjector<RandomBattleActivity> create(
      MembersInjector<BaseActivity> baseInjector, Provider<ApiService> appProvider) {
    return new RandomBattleMembersInjector(baseInjector, appProvider);
  }
}
