/*
 * Dagger members injector for SomeUserFansFragment. It runs the support Fragment injector on the
 * instance, then sets apiService from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SomeUserFansFragmentMembersInjector implements MembersInjector<SomeUserFansFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<ApiService> dataProvider;

  public SomeUserFansFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<ApiService> dataProvider) {
    // These asserts only take effect with assertions enabled; with them off, a null dependency
    // fails on the first injection.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(SomeUserFansFragment instance) {
    // A null fragment is rejected before the base injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment members are injected before apiService.
    fragmentInjector.injectMembers(instance);
    instance.apiService = dataProvider.get();
  }

  public static MembersInjector<SomeUserFansFragment> create(
      MembersInjector<Fragment> fragmentInjector, Provider<ApiService> dataProvider) {
    return new SomeUserFansFragmentMembersInjector(fragmentInjector, dataProvider);
  }
}
