/*
 * Dagger members injector for LotteryOrGuessCommentItemView: it first runs the FrameLayout
 * injector on the instance, then sets its commentService field from the ApiService provider, and
 * create is the factory that builds it.
 */
package com.weltator.onfire.ui.commit;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryOrGuessCommentItemViewMembersInjector implements MembersInjector<LotteryOrGuessCommentItemView> {
  private final MembersInjector<FrameLayout> viewInjector;

  private final Provider<ApiService> commentsProvider;

  public LotteryOrGuessCommentItemViewMembersInjector(MembersInjector<FrameLayout> viewInjector, Provider<ApiService> commentsProvider) {
    assert viewInjector != null;
    this.viewInjector = viewInjector;
    assert commentsProvider != null;
    this.commentsProvider = commentsProvider;
  }

  @Override
  public void injectMembers(LotteryOrGuessCommentItemView instance) {
    // Fails with a NullPointerException before either injector touches a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first and the subclass field is set last; the provider is asked
    // again on every injection, so whether views share one ApiService depends on its binding.
    viewInjector.injectMembers(instance);
    instance.commentService = commentsProvider.get();
  }

  public static MembersInjector<LotteryOrGuessCommentItemView> create(MembersInjector<FrameLayout> viewInjector, Provider<ApiService> commentsProvider) {
    return new LotteryOrGuessCommentItemViewMembersInjector(viewInjector, commentsProvider);
  }
}
