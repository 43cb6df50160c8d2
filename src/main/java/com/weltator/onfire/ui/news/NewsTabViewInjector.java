/*
 * Fills an already constructed NewsTabView rather than creating one. create builds an injector
 * holding both dependencies, and that injector is reused for every later injectMembers call.
 */
package com.weltator.onfire.ui.news;

import android.widget.FrameLayout;

import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. FrameLayout members are injected first, then appSettings is set from the
 * AppSettings provider.
 */
public final class NewsTabViewInjector implements MembersInjector<NewsTabView> {
  private final MembersInjector<FrameLayout> frameLayoutInjector;
  private final Provider<AppSettings> appSettingsProvider;

  public NewsTabViewInjector(MembersInjector<FrameLayout> frameLayoutInjector, Provider<AppSettings> appSettingsProvider) {
    // These checks run only when assertions are enabled; otherwise a null dependency goes
    // unnoticed until injectMembers uses it.
    assert frameLayoutInjector != null;
    this.frameLayoutInjector = frameLayoutInjector;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(NewsTabView instance) {
    // Rejects null before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    frameLayoutInjector.injectMembers(instance);
    // The view receives whatever the provider returns at this call.
    instance.appSettings = appSettingsProvider.get();
  }

  public static MembersInjector<NewsTabView> create(MembersInjector<FrameLayout> frameLayoutInjector, Provider<AppSettings> appSettingsProvider) {    return new NewsTabViewInjector(frameLayoutInjector, appSettingsProvider);
  }
}
