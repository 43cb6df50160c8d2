/*
 * Dagger members injector for MatchLiveVoteItemView. It takes the FrameLayout superclass injector
 * and two providers, ApiService and SharedPreferences. Each injection runs the superclass injector
 * first, then sets apiService and preferences in that order, so both fields are unset until
 * injectMembers completes.
 */
package com.weltator.onfire.ui.stats;

import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MatchLiveVoteItemViewMembersInjector implements MembersInjector<MatchLiveVoteItemView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<ApiService> dataManagerProvider;
  /**
   * Source of the SharedPreferences written into the view's preferences field.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public MatchLiveVoteItemViewMembersInjector(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider, Provider<SharedPreferences> preferencesProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    // Like the checks above, this runs only with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(MatchLiveVoteItemView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members first, then the two own fields.
    superInjector.injectMembers(instance);
    // If this provider throws, preferences below is never assigned.
    instance.apiService = dataManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<MatchLiveVoteItemView> create(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider, Provider<SharedPreferences> preferencesProvider) {
    return new MatchLiveVoteItemViewMembersInjector(superInjector, dataManagerProvider, preferencesProvider);
  }
}
