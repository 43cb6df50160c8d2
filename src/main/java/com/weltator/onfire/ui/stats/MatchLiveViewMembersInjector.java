/*
 * Dagger members injector for MatchLiveView. It applies the FrameLayout superclass injector, then
 * assigns the view's apiService from the ApiService provider, so apiService is unset until this
 * has run.
 */
package com.weltator.onfire.ui.stats;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MatchLiveViewMembersInjector implements MembersInjector<MatchLiveView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<ApiService> dataManagerProvider;

  public MatchLiveViewMembersInjector(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    // Checked only when assertions are enabled; with them off, null arguments are accepted here.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MatchLiveView instance) {
    // Guards the target before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Queried on each call to injectMembers.
    instance.apiService = dataManagerProvider.get();
  }

  public static MembersInjector<MatchLiveView> create(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    return new MatchLiveViewMembersInjector(superInjector, dataManagerProvider);
  }
}
