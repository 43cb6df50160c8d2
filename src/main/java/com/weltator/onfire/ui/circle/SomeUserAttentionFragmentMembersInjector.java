/*
 * Dagger members injector for SomeUserAttentionFragment. The support Fragment injector runs on the
 * instance first, then apiService is taken from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SomeUserAttentionFragmentMembersInjector implements MembersInjector<SomeUserAttentionFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<ApiService> dataProvider;

  public SomeUserAttentionFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<ApiService> dataProvider) {
    // The asserts check for null only when assertions are enabled; otherwise a null dependency
    // fails inside injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(SomeUserAttentionFragment instance) {
    // A null fragment is refused with a NullPointerException before any injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base Fragment members are injected before apiService.
    fragmentInjector.injectMembers(instance);
    instance.apiService = dataProvider.get();
  }

  public static MembersInjector<SomeUserAttentionFragment> create(
      MembersInjector<Fragment> fragmentInjector, Provider<ApiService> dataProvider) {
    return new SomeUserAttentionFragmentMembersInjector(fragmentInjector, dataProvider);
  }
}
