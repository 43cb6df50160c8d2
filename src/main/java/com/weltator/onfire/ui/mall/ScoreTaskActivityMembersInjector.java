/*
 * Injects a ScoreTaskActivity: inherited ToolbarActivity fields are filled first by the base
 * injector, then taskApi gets an ApiService from the provider. Both create and the constructor
 * keep the two collaborators for later injectMembers calls.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreTaskActivityMembersInjector implements MembersInjector<ScoreTaskActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> provider;

  public ScoreTaskActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ScoreTaskActivity instance) {
    // Null input throws a NullPointerException before the base injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.taskApi = provider.get();
  }

  public static MembersInjector<ScoreTaskActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {
    return new ScoreTaskActivityMembersInjector(baseInjector, provider);
  }
}
