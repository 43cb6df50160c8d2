/*
 * Dagger members injector for StatsView. Each injection applies the FrameLayout superclass
 * injector, then sets the view's api field from the ApiService provider; create builds one from
 * the same two arguments.
 */
package com.weltator.onfire.ui.stats;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatsViewMembersInjector implements MembersInjector<StatsView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<ApiService> dataManagerProvider;

  public StatsViewMembersInjector(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    // Active only with assertions enabled, so null arguments are not rejected otherwise.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StatsView instance) {
    // Rejects a null target before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // A new provider call on every injection.
    instance.api = dataManagerProvider.get();
  }

  public static MembersInjector<StatsView> create(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    return new StatsViewMembersInjector(superInjector, dataManagerProvider);
  }
}
