/*
 * Fills the injected members of a CBAStatsFragment in two steps: the Fragment superclass injector
 * runs first, then the ApiService field is set from the provider. The constructor and the static
 * create factory both take the two collaborators, which are kept and reused for every injection.
 */
package com.weltator.onfire.ui.stats;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CBAStatsFragmentMembersInjector implements MembersInjector<CBAStatsFragment> {
  private final MembersInjector<Fragment> superInjector;

  private final Provider<ApiService> apiProvider;

  public CBAStatsFragmentMembersInjector(
      MembersInjector<Fragment> superInjector,
      Provider<ApiService> apiProvider) {
    // These asserts reject null collaborators only when assertions are enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(CBAStatsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    superInjector.injectMembers(instance);
    instance.apiService = apiProvider.get();
  }

  public static MembersInjector<CBAStatsFragment> create(
      MembersInjector<Fragment> superInjector,
      Provider<ApiService> apiProvider) {
    return new CBAStatsFragmentMembersInjector(superInjector, apiProvider);
  }
}
