/*
 * Dagger members injector for MatchLiveFragment. On each call it injects the Fragment superclass
 * members first, then fills the fragment's apiService field from the provider, so the field stays
 * unset before injection.
 */
package com.weltator.onfire.ui.stats;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MatchLiveFragmentMembersInjector implements MembersInjector<MatchLiveFragment> {
  private final MembersInjector<Fragment> superInjector;
  private final Provider<ApiService> dataManagerProvider;

  public MatchLiveFragmentMembersInjector(MembersInjector<Fragment> superInjector,
      Provider<ApiService> dataManagerProvider) {
    // These asserts run only with assertions enabled; otherwise nulls pass through to
    // injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MatchLiveFragment instance) {
    // A null fragment is rejected before the superclass injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The provider is asked per call, not cached here.
    instance.apiService = dataManagerProvider.get();
  }

  public static MembersInjector<MatchLiveFragment> create(MembersInjector<Fragment> superInjector,
      Provider<ApiService> dataManagerProvider) {
    return new MatchLiveFragmentMembersInjector(superInjector, dataManagerProvider);
  }
}
