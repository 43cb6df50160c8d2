/*
 * Dagger members injector for MatchLiveHighLightsFragment. Injection runs the Fragment superclass
 * injector, then sets apiService from the ApiService provider; construction goes through create or
 * the public constructor with the same two arguments.
 */
package com.weltator.onfire.ui.stats;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MatchLiveHighLightsFragmentMembersInjector implements MembersInjector<MatchLiveHighLightsFragment> {
  private final MembersInjector<Fragment> superInjector;
  private final Provider<ApiService> dataManagerProvider;

  public MatchLiveHighLightsFragmentMembersInjector(MembersInjector<Fragment> superInjector,
      Provider<ApiService> dataManagerProvider) {
    // Enforced only when assertions are enabled; in other runs a null slips through until
    // injectMembers dereferences it.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MatchLiveHighLightsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members come first, before the subclass field is written.
    superInjector.injectMembers(instance);
    // One provider call per injection.
    instance.apiService = dataManagerProvider.get();
  }

  public static MembersInjector<MatchLiveHighLightsFragment> create(MembersInjector<Fragment> superInjector,
      Provider<ApiService> dataManagerProvider) {
    return new MatchLiveHighLightsFragmentMembersInjector(superInjector, dataManagerProvider);
  }
}
