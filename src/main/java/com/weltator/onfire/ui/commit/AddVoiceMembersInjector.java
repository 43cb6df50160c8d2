/*
 * Pairs a base ToolbarActivity injector with one AppSettings provider, both fixed at construction,
 * and applies them to an AddVoiceActivity each time injectMembers runs. create builds the same
 * object as the constructor.
 */
package com.weltator.onfire.ui.commit;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only appSettings, from the AppSettings provider, after ToolbarActivity's fields are
 * filled.
 */
public final class AddVoiceMembersInjector implements MembersInjector<AddVoiceActivity> {
  private final MembersInjector<ToolbarActivity> baseMembersInjector;
  private final Provider<AppSettings> appSettingsProvider;

  public AddVoiceMembersInjector(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<AppSettings> appSettingsProvider) {
    // The asserts only fire with assertions enabled. Otherwise a null argument is stored and
    // surfaces at injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(AddVoiceActivity instance) {
    // A null activity stops injection before either collaborator is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.appSettings = appSettingsProvider.get();
  }

  public static MembersInjector<AddVoiceActivity> create(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<AppSettings> appSettingsProvider) {
    return new AddVoiceMembersInjector(baseMembersInjector, appSettingsProvider);
  }
}
