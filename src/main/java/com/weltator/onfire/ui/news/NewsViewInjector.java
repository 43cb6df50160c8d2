/*
 * Fills an already constructed NewsView rather than creating one. create builds an injector
 * holding its four dependencies, and injectMembers applies them to each instance passed in.
 */
package com.weltator.onfire.ui.news;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.database.ArticleDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NewsView: superclass members first, then api, readStore and appSettings. Each provider is
 * called once per injection.
 */
public final class NewsViewInjector implements MembersInjector<NewsView> {
  private final MembersInjector<FrameLayout> frameLayoutInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<ArticleDatabase> databaseProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public NewsViewInjector(MembersInjector<FrameLayout> frameLayoutInjector, Provider<ApiService> apiProvider, Provider<ArticleDatabase> databaseProvider, Provider<AppSettings> appSettingsProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls it.
    assert frameLayoutInjector != null;
    this.frameLayoutInjector = frameLayoutInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(NewsView instance) {
    // Rejects null before the superclass injector or any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    frameLayoutInjector.injectMembers(instance);
    // Each field gets whatever its provider returns at this moment; whether that is a shared
    // instance depends on the provider's scope.
    instance.api = apiProvider.get();
    instance.readStore = databaseProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }

  public static MembersInjector<NewsView> create(MembersInjector<FrameLayout> frameLayoutInjector, Provider<ApiService> apiProvider, Provider<ArticleDatabase> databaseProvider, Provider<AppSettings> appSettingsProvider) {    return new NewsViewInjector(frameLayoutInjector, apiProvider, databaseProvider, appSettingsProvider);
  }
}
