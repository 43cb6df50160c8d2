/*
 * Fills an already constructed RumorNewsItemView rather than creating one. create builds an
 * injector holding the superclass injector and the AppSettings provider, and that injector is
 * reused for each row view it injects.
 */
package com.weltator.onfire.ui.news;

import android.widget.FrameLayout;

import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects RumorNewsItemView: FrameLayout members first, then appSettings, which receives the
 * AppSettings instance from the provider.
 */
public final class RumorNewsItemViewInjector implements MembersInjector<RumorNewsItemView> {
  private final MembersInjector<FrameLayout> frameLayoutInjector;
  private final Provider<AppSettings> appSettingsProvider;

  public RumorNewsItemViewInjector(MembersInjector<FrameLayout> frameLayoutInjector, Provider<AppSettings> appSettingsProvider) {
    // These checks run only when assertions are enabled; otherwise a null dependency goes
    // unnoticed until injectMembers uses it.
    assert frameLayoutInjector != null;
    this.frameLayoutInjector = frameLayoutInjector;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(RumorNewsItemView instance) {
    // Rejects null before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    frameLayoutInjector.injectMembers(instance);
    // Each injection calls the provider once, so rows share an AppSettings only if the provider
    // returns the same one.
    instance.appSettings = appSettingsProvider.get();
  }

  public static MembersInjector<RumorNewsItemView> create(MembersInjector<FrameLayout> frameLayoutInjector, Provider<AppSettings> appSettingsProvider) {    return new RumorNewsItemViewInjector(frameLayoutInjector, appSettingsProvider);
  }
}
