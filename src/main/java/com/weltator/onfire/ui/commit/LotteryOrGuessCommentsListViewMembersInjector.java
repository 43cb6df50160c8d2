/*
 * Fills a LotteryOrGuessCommentsListView. The RelativeLayout injector handles the inherited
 * fields, then commentService is read from the ApiService provider and commitHint from the
 * Preference<String> provider. Both providers are fixed at construction and asked again for each
 * injectMembers call.
 */
package com.weltator.onfire.ui.commit;

import android.widget.RelativeLayout;

import com.weltator.onfire.api.ApiService;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryOrGuessCommentsListViewMembersInjector implements MembersInjector<LotteryOrGuessCommentsListView> {
  private final MembersInjector<RelativeLayout> baseMembersInjector;
  private final Provider<ApiService> accountProvider;
  private final Provider<Preference<String>> tokenProvider;

  public LotteryOrGuessCommentsListViewMembersInjector(
      MembersInjector<RelativeLayout> baseMembersInjector, Provider<ApiService> accountProvider, Provider<Preference<String>> tokenProvider) {
    // The asserts only take effect with assertions enabled. Otherwise a null provider is stored
    // and fails at its first get().
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public void injectMembers(LotteryOrGuessCommentsListView instance) {
    // A null view is refused before the base injector runs, so no field is set on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.commentService = accountProvider.get();
    instance.commitHint = tokenProvider.get();
  }

  public static MembersInjector<LotteryOrGuessCommentsListView> create(
      MembersInjector<RelativeLayout> baseMembersInjector, Provider<ApiService> accountProvider, Provider<Preference<String>> tokenProvider) {
    return new LotteryOrGuessCommentsListViewMembersInjector(baseMembersInjector, accountProvider, tokenProvider);
  }
}
