/*
 * Dagger members injector for CBAStatsView. It first runs the FrameLayout superclass injector on
 * the instance, then sets the view's api field from the ApiService provider, so api stays unset
 * until injectMembers has run.
 */
package com.weltator.onfire.ui.stats;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CBAStatsViewMembersInjector implements MembersInjector<CBAStatsView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<ApiService> dataManagerProvider;

  public CBAStatsViewMembersInjector(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null argument
    // surfaces later, as a NullPointerException inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CBAStatsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own field.
    superInjector.injectMembers(instance);
    // The provider is asked on every injection, not once at construction.
    instance.api = dataManagerProvider.get();
  }

  public static MembersInjector<CBAStatsView> create(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    return new CBAStatsViewMembersInjector(superInjector, dataManagerProvider);
  }
}
