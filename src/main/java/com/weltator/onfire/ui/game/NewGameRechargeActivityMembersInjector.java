/*
 * Dagger members injector for NewGameRechargeActivity. It runs the ToolbarActivity injector on the
 * instance first, then sets appSettings and rechargeApi from their providers. A caller gets one
 * through create with all three dependencies.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for NewGameRechargeActivity. It fills the ToolbarActivity fields, then
 * appSettings and rechargeApi.
 */
public final class NewGameRechargeActivityMembersInjector implements MembersInjector<NewGameRechargeActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<ApiService> apiProvider;

  public NewGameRechargeActivityMembersInjector(MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> appSettingsProvider, Provider<ApiService> apiProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null dependency is
    // stored and fails later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(NewGameRechargeActivity instance) {
    // Rejects a null target at once with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass fields, so an instance is never left with
    // appSettings set but its toolbar fields unset.
    baseInjector.injectMembers(instance);
    // get is called on each injection, so the provider's own binding decides whether activities
    // share one value.
    instance.appSettings = appSettingsProvider.get();
    instance.rechargeApi = apiProvider.get();
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<NewGameRechargeActivity> create(MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> appSettingsProvider, Provider<ApiService> apiProvider) {
    return new NewGameRechargeActivityMembersInjector(baseInjector, appSettingsProvider, apiProvider);
  }
}
