/*
 * Fills the injectable fields of an AddCommentActivity. The ToolbarActivity injector fills the
 * inherited fields first. Then communityApi is set from the ApiService provider, userSession from
 * the AppSettings provider and hintProvider from the Preference<String> provider. The providers
 * are fixed at construction and asked again on every injectMembers call.
 */
package com.weltator.onfire.ui.commit;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCommentMembersInjector implements MembersInjector<AddCommentActivity> {
  private final MembersInjector<ToolbarActivity> baseMembersInjector;
  private final Provider<ApiService> accountProvider;
  private final Provider<AppSettings> emotionProvider;
  private final Provider<Preference<String>> tokenProvider;

  public AddCommentMembersInjector(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> accountProvider, Provider<AppSettings> emotionProvider, Provider<Preference<String>> tokenProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails at its first get() during injection.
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
  public void injectMembers(AddCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first, so the subclass fields are set on an instance whose ToolbarActivity
    // part is already filled.
    baseMembersInjector.injectMembers(instance);
    instance.communityApi = accountProvider.get();
    instance.userSession = emotionProvider.get();
    instance.hintProvider = tokenProvider.get();
  }

  public static MembersInjector<AddCommentActivity> create(
      MembersInjector<ToolbarActivity> baseMembersInjector, Provider<ApiService> accountProvider, Provider<AppSettings> emotionProvider, Provider<Preference<String>> tokenProvider) {
    return new AddCommentMembersInjector(baseMembersInjector, accountProvider, emotionProvider, tokenProvider);
  }
}
