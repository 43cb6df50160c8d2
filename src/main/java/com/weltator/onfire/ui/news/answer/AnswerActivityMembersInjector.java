/*
 * Sets the injected fields of an AnswerActivity. injectMembers first hands the instance to the
 * BaseActivity injector, then pulls one value from each provider into apiService and userSession.
 * The constructor and create both keep the three collaborators, and every later injection reuses
 * them.
 */
package com.weltator.onfire.ui.news.answer;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector for AnswerActivity: fills BaseActivity fields first, then apiService and
 * userSession.
 */
public final class AnswerActivityMembersInjector implements MembersInjector<AnswerActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> activityDataProvider;
  private final Provider<AppSettings> settingsProvider;

  public AnswerActivityMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> activityDataProvider, Provider<AppSettings> settingsProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert activityDataProvider != null;
    this.activityDataProvider = activityDataProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(AnswerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are filled before this class's own. If a provider throws, the fields
    // set before it stay set.
    baseInjector.injectMembers(instance);
    instance.apiService = activityDataProvider.get();
    instance.userSession = settingsProvider.get();
  }

  public static MembersInjector<AnswerActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> activityDataProvider, Provider<AppSettings> settingsProvider) {  
      return new AnswerActivityMembersInjector(baseInjector, activityDataProvider, settingsProvider);
  }
}
