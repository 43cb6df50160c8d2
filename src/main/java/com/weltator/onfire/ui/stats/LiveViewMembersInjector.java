/*
 * Dagger members injector for LiveView. On each injection it runs the FrameLayout superclass
 * injector first, then sets the view's api field from the ApiService provider; create is the
 * factory for it.
 */
package com.weltator.onfire.ui.stats;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveViewMembersInjector implements MembersInjector<LiveView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<ApiService> dataManagerProvider;

  public LiveViewMembersInjector(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    // Active only with assertions enabled; a null provider otherwise fails later, at injection
    // time.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(LiveView instance) {
    // A null target fails fast, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // A fresh provider call on every injection; whether it returns a shared instance depends on
    // the provider.
    instance.api = dataManagerProvider.get();
  }

  public static MembersInjector<LiveView> create(MembersInjector<FrameLayout> superInjector,
      Provider<ApiService> dataManagerProvider) {
    return new LiveViewMembersInjector(superInjector, dataManagerProvider);
  }
}
