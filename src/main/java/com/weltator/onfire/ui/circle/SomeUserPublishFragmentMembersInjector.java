/*
 * Dagger members injector for SomeUserPublishFragment. It runs the support Fragment injector on
 * the instance, then fills apiService and appSettings from their two providers, calling get on
 * each during every injection. The injector and providers are fixed at construction.
 */
package com.weltator.onfire.ui.circle;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SomeUserPublishFragmentMembersInjector implements MembersInjector<SomeUserPublishFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<ApiService> dataProvider;
  private final Provider<AppSettings> preferenceProvider;

  public SomeUserPublishFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<ApiService> dataProvider, Provider<AppSettings> preferenceProvider) {
    // The asserts reject null dependencies only when assertions are enabled; with them off, a null
    // is stored and fails later in injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(SomeUserPublishFragment instance) {
    // A null fragment is refused before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment members go first, then apiService, then appSettings; a provider that throws leaves
    // the later fields unset.
    fragmentInjector.injectMembers(instance);
    instance.apiService = dataProvider.get();
    instance.appSettings = preferenceProvider.get();
  }

  /**
   * Static factory taking arguments in the same order as the constructor.
   */
  public static MembersInjector<SomeUserPublishFragment> create(
      MembersInjector<Fragment> fragmentInjector, Provider<ApiService> dataProvider,
      Provider<AppSettings> preferenceProvider) {
    return new SomeUserPublishFragmentMembersInjector(fragmentInjector, dataProvider, preferenceProvider);
  }
}
