/*
 * Fills the injectable fields of a PraisePostOwnerActivity. The ToolbarActivity injector sets the
 * inherited members first, then api is taken from its provider. Both collaborators are fixed at
 * construction and serve every later injection.
 */
package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PraisePostOwnerActivityMembersInjector implements
    MembersInjector<PraisePostOwnerActivity> {
  private final MembersInjector<ToolbarActivity> parentInjector;
  private final Provider<ApiService> apiProvider;

  public PraisePostOwnerActivityMembersInjector(
      MembersInjector<ToolbarActivity> parentInjector,
      Provider<ApiService> apiProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(PraisePostOwnerActivity instance) {
    // A null target throws before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent first, so inherited fields are in place before the subclass field.
    this.parentInjector.injectMembers(instance);
    // A fresh get per injection; whether api is shared is up to the provider.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<PraisePostOwnerActivity> create(
      MembersInjector<ToolbarActivity> parentInjector,
      Provider<ApiService> apiProvider) {
    return new PraisePostOwnerActivityMembersInjector(parentInjector, apiProvider);
  }
}
