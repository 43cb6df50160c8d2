/*
 * Fills a CommentsListView. The RelativeLayout injector runs first for the inherited fields, then
 * commentService is set from the ApiService provider and hintSource from the Preference<String>
 * provider. Both providers are kept from construction and asked again on every injectMembers call.
 */
package com.weltator.onfire.ui.commit;

import android.widget.RelativeLayout;

import com.weltator.onfire.api.ApiService;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsListViewMembersInjector implements MembersInjector<CommentsListView> {
  private final MembersInjector<RelativeLayout> baseMembersInjector;
  private final Provider<ApiService> accountProvider;
  private final Provider<Preference<String>> tokenProvider;

  public CommentsListViewMembersInjector(
      MembersInjector<RelativeLayout> baseMembersInjector, Provider<ApiService> accountProvider, Provider<Preference<String>> tokenProvider) {
    // These asserts are skipped unless assertions are enabled. In that case a null argument is
    // stored and only fails when injectMembers calls get().
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public void injectMembers(CommentsListView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own, so the view's RelativeLayout part is
    // complete first.
    baseMembersInjector.injectMembers(instance);
    instance.commentService = accountProvider.get();
    instance.hintSource = tokenProvider.get();
  }

  public static MembersInjector<CommentsListView> create(
      MembersInjector<RelativeLayout> baseMembersInjector, Provider<ApiService> accountProvider, Provider<Preference<String>> tokenProvider) {
    return new CommentsListViewMembersInjector(baseMembersInjector, accountProvider, tokenProvider);
  }
}
