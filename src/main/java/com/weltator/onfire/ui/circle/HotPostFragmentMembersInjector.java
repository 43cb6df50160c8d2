/*
 * Injects a HotPostFragment in two steps: the Fragment-level injector runs first, then the
 * circleApi field gets a fresh value from the ApiService provider. The static create factory only
 * wraps the constructor. The null assertions fire only when assertions are enabled.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotPostFragmentMembersInjector implements MembersInjector<HotPostFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<ApiService> apiProvider;

  public HotPostFragmentMembersInjector(
      MembersInjector<Fragment> fragmentInjector,
      Provider<ApiService> apiProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(HotPostFragment instance) {
    // A null instance fails with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.injectMembers(instance);
    instance.circleApi = apiProvider.get();
  }

  public static MembersInjector<HotPostFragment> create(
      MembersInjector<Fragment> fragmentInjector,
      Provider<ApiService> apiProvider) {
    return new HotPostFragmentMembersInjector(fragmentInjector, apiProvider);
  }
}
