/*
 * Fills an already created SubjectActivity rather than creating it. The ExpandableListActivity
 * members are injected first, then apiService is set from the provider passed to create.
 */
package com.weltator.onfire.ui.news;

import android.app.ExpandableListActivity;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectActivityInjector implements MembersInjector<SubjectActivity> {
  private final MembersInjector<ExpandableListActivity> activityInjector;
  private final Provider<ApiService> apiProvider;

  public SubjectActivityInjector(MembersInjector<ExpandableListActivity> activityInjector, Provider<ApiService> apiProvider) {
    // These checks run only when assertions are enabled; otherwise a null dependency goes
    // unnoticed until injectMembers uses it.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(SubjectActivity instance) {
    // Rejects null before the superclass injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.injectMembers(instance);
    // Set after the superclass members, from a fresh provider call on each injection.
    instance.apiService = apiProvider.get();
  }

  public static MembersInjector<SubjectActivity> create(MembersInjector<ExpandableListActivity> activityInjector, Provider<ApiService> apiProvider) {    return new SubjectActivityInjector(activityInjector, apiProvider);
  }
}
