/*
 * Dagger members injector for StatsFragment. It runs the Fragment superclass injector first, then
 * sets the fragment's api field from the ApiService provider, so api is unset before injection.
 */
package com.weltator.onfire.ui.stats;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatsFragmentMembersInjector implements MembersInjector<StatsFragment> {
  private final MembersInjector<Fragment> superInjector;
  private final Provider<ApiService> dataManagerProvider;

  public StatsFragmentMembersInjector(MembersInjector<Fragment> superInjector,
      Provider<ApiService> dataManagerProvider) {
    // Enforced only when the JVM has assertions enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // A null fragment fails here, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The provider is asked on every injection.
    instance.api = dataManagerProvider.get();
  }

  public static MembersInjector<StatsFragment> create(MembersInjector<Fragment> superInjector,
      Provider<ApiService> dataManagerProvider) {
    return new StatsFragmentMembersInjector(superInjector, dataManagerProvider);
  }
}
