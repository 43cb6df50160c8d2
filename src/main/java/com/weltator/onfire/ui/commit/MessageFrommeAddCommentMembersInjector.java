/*
 * Fills a MessageFrommeAddCommentActivity. The ToolbarActivity injector runs first for the
 * inherited fields, then apiService is set from the ApiService provider, loginManager from the
 * AppSettings provider and hintSource from the Preference<String> provider. Each provider is kept
 * from construction and asked again on every injectMembers call.
 */
package com.weltator.onfire.ui.commit;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFrommeAddCommentMembersInjector implements MembersInjector<MessageFrommeAddCommentActivity> {
  private final MembersInjector<ToolbarActivity> baseMembersInjector;
  private final Provider<ApiService> accountProvider;
  private final Provider<AppSettings> emotionProvider;
  private final Provider<Preference<String>> tokenProvider;

  public MessageFrommeAddCommentMembersInjector(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> accountProvider, Provider<AppSettings> emotionProvider, Provider<Preference<String>> tokenProvider) {
    // The asserts guard only when assertions are enabled. Without them a null provider is accepted
    // here and breaks later, inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert emotionProvider != null;
    this.emotionProvider = emotionProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public void injectMembers(MessageFrommeAddCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector goes first, so the activity's ToolbarActivity fields are in place before
    // its own are set.
    baseMembersInjector.injectMembers(instance);
    instance.apiService = accountProvider.get();
    instance.loginManager = emotionProvider.get();
    instance.hintSource = tokenProvider.get();
  }

  public static MembersInjector<MessageFrommeAddCommentActivity> create(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> accountProvider, Provider<AppSettings> emotionProvider, Provider<Preference<String>> tokenProvider) {
    return new MessageFrommeAddCommentMembersInjector(baseMembersInjector, accountProvider, emotionProvider, tokenProvider);
  }
}
