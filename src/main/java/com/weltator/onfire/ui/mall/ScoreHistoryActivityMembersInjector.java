/*
 * Injects a ScoreHistoryActivity: the base injector fills the inherited ToolbarActivity fields,
 * then the api field receives an ApiService from the provider. Instances come from create or the
 * public constructor and keep both collaborators.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreHistoryActivityMembersInjector implements MembersInjector<ScoreHistoryActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> provider;

  public ScoreHistoryActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ScoreHistoryActivity instance) {
    // A null activity is rejected before any field is touched, so no partial injection can happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.api = provider.get();
  }

  public static MembersInjector<ScoreHistoryActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {
    return new ScoreHistoryActivityMembersInjector(baseInjector, provider);
  }
}
