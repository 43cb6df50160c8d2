/*
 * Dagger injection for PostCommentViewItem, which takes a FrameLayout injector as its base because
 * the item is a FrameLayout subclass. The three dependencies are held from construction, and each
 * injectMembers call runs the base injector and then calls get on both providers in turn.
 */
package com.weltator.onfire.ui.circle;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects PostCommentViewItem, with FrameLayout members first, then api from the ApiService
 * provider and appSettings from the AppSettings provider.
 */
public final class PostCommentViewItemMembersInjector implements MembersInjector<PostCommentViewItem> {
  private final MembersInjector<FrameLayout> frameLayoutInjector;
  private final Provider<ApiService> dataProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public PostCommentViewItemMembersInjector(MembersInjector<FrameLayout> frameLayoutInjector,
      Provider<ApiService> dataProvider, Provider<AppSettings> appSettingsProvider) {
    // The asserts reject null dependencies only when assertions are enabled; with them off, a null
    // is stored and fails later inside injectMembers.
    assert frameLayoutInjector != null;
    this.frameLayoutInjector = frameLayoutInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(PostCommentViewItem instance) {
    // A null target is refused before the FrameLayout injector or either provider runs, so nothing
    // is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // api is set before appSettings; if the ApiService provider throws, appSettings stays unset.
    frameLayoutInjector.injectMembers(instance);
    instance.api = dataProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }

  /**
   * Static factory taking arguments in the same order as the constructor.
   */
  public static MembersInjector<PostCommentViewItem> create(
      MembersInjector<FrameLayout> frameLayoutInjector, Provider<ApiService> dataProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new PostCommentViewItemMembersInjector(frameLayoutInjector, dataProvider, appSettingsProvider);
  }
}
