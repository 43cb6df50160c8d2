/*
 * Fills a CommentItemView in two steps. The FrameLayout injector runs first, then api is set from
 * the ApiService provider, which is read on every injectMembers call.
 */
package com.weltator.onfire.ui.commit;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentItemViewMembersInjector implements MembersInjector<CommentItemView> {
  private final MembersInjector<FrameLayout> baseMembersInjector;
  private final Provider<ApiService> accountProvider;

  public CommentItemViewMembersInjector(
      MembersInjector<FrameLayout> baseMembersInjector, Provider<ApiService> accountProvider) {
    // The asserts apply only when assertions are enabled. Otherwise a null argument is stored and
    // fails at injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public void injectMembers(CommentItemView instance) {
    // A null view is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.api = accountProvider.get();
  }

  public static MembersInjector<CommentItemView> create(
      MembersInjector<FrameLayout> baseMembersInjector, Provider<ApiService> accountProvider) {
    return new CommentItemViewMembersInjector(baseMembersInjector, accountProvider);
  }
}
