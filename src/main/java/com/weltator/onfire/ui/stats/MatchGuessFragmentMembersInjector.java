/*
 * Dagger members injector for MatchGuessFragment. It takes three collaborators: the Fragment
 * superclass injector, an AppSettings provider and an ApiService provider. Injection runs the
 * superclass injector first, then fills userSession and api, in that order.
 */
package com.weltator.onfire.ui.stats;

import android.support.v4.app.Fragment;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MatchGuessFragmentMembersInjector implements MembersInjector<MatchGuessFragment> {
  private final MembersInjector<Fragment> superInjector;
  /**
   * Supplies AppSettings, which is written into the fragment's userSession field.
   */
  private final Provider<AppSettings> matchProvider;
  private final Provider<ApiService> dataManagerProvider;

  public MatchGuessFragmentMembersInjector(MembersInjector<Fragment> superInjector,
      Provider<AppSettings> matchProvider, Provider<ApiService> dataManagerProvider) {
    // These checks run only when assertions are enabled, so null arguments are not rejected in
    // normal builds.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert matchProvider != null;
    this.matchProvider = matchProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MatchGuessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the fragment's own two fields.
    superInjector.injectMembers(instance);
    // The field name and the provided type differ; the value assigned here is the AppSettings
    // instance.
    instance.userSession = matchProvider.get();
    instance.api = dataManagerProvider.get();
  }

  public static MembersInjector<MatchGuessFragment> create(MembersInjector<Fragment> superInjector,
      Provider<AppSettings> matchProvider, Provider<ApiService> dataManagerProvider) {
    return new MatchGuessFragmentMembersInjector(superInjector, matchProvider, dataManagerProvider);
  }
}
