/*
 * Sets a VoteItemView's dependencies as a dagger MembersInjector. FrameLayout fields go through
 * the base injector, then apiService and preferences come from their two providers. Instances are
 * built through create, which takes all three.
 */
package com.weltator.onfire.ui.news;

import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoteItemViewMembersInjector implements MembersInjector<VoteItemView> {
  private final MembersInjector<FrameLayout> baseInjector;
  private final Provider<ApiService> dataManagerProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public VoteItemViewMembersInjector(
      MembersInjector<FrameLayout> baseInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider is stored
    // and first fails when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(VoteItemView instance) {
    // A null view is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // FrameLayout members are injected first. Then apiService receives the ApiService and
    // preferences receives the SharedPreferences, each taken from its provider at this call.
    baseInjector.injectMembers(instance);
    instance.apiService = dataManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<VoteItemView> create(
      MembersInjector<FrameLayout> baseInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new VoteItemViewMembersInjector(baseInjector, dataManagerProvider, preferencesProvider);
  }
}
