package com.weltator.onfire.ui.commit;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only voiceUploader, from the AppSettings provider, after ToolbarActivity's fields are
 * filled.
 */
public final class AddVoiceMembersInjector implements MembersInjector<AddVoiceActivity> {
  private final MembersInjector<ToolbarActivity> baseMembersInjector;
  private final Provider<AppSettings> emotionProvider;

  public AddVoiceMembersInjector(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<AppSettings> emotionProvider) {
    // Checked only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert emotionProvider != null;
    this.emotionProvider = emotionProvider;
  }

  @Override
  public void injectMembers(AddVoiceActivity instance) {
    // A null instance is rejected before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.voiceUploader = emotionProvider.get();
  }

  public static MembersInjector<AddVoiceActivity> create(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<AppSettings> emotionProvider) {
    return new AddVoiceMembersInjector(baseMembersInjector, emotionProvider);
  }
}
