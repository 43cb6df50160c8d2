/*
 * Dagger members injector for SomeUserReplyFragment. It runs the support Fragment injector on the
 * instance, then sets the fragment's api field from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SomeUserReplyFragmentMembersInjector implements MembersInjector<SomeUserReplyFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<ApiService> dataProvider;

  public SomeUserReplyFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<ApiService> dataProvider) {
    // These checks hold only with assertions enabled; otherwise a null dependency fails inside
    // injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(SomeUserReplyFragment instance) {
    // A null fragment is refused before any injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment members are injected before api.
    fragmentInjector.injectMembers(instance);
    instance.api = dataProvider.get();
  }

  public static MembersInjector<SomeUserReplyFragment> create(
      MembersInjector<Fragment> fragmentInjector, Provider<ApiService> dataProvider) {
    return new SomeUserReplyFragmentMembersInjector(fragmentInjector, dataProvider);
  }
}
