/*
 * Fills the injectable fields of a MatchGuessActivity. The ToolbarActivity injector fills
 * inherited members first. Then userSession is set from the AppSettings provider and api from the
 * ApiService provider. The three collaborators are kept from construction and reused for every
 * injection.
 */
package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MatchGuessActivityMembersInjector implements
    MembersInjector<MatchGuessActivity> {
  private final MembersInjector<ToolbarActivity> parentInjector;
  private final Provider<AppSettings> userServiceProvider;
  private final Provider<ApiService> apiProvider;

  public MatchGuessActivityMembersInjector(
      MembersInjector<ToolbarActivity> parentInjector,
      Provider<AppSettings> userServiceProvider,
      Provider<ApiService> apiProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(MatchGuessActivity instance) {
    // A null target stops injection before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection comes first so that inherited fields are ready before this class's own
    // fields.
    this.parentInjector.injectMembers(instance);
    // The field is named userSession, yet it receives the AppSettings value. Each provider's get
    // is called once per injection.
    instance.userSession = userServiceProvider.get();
    instance.api = apiProvider.get();
  }

  public static MembersInjector<MatchGuessActivity> create(
      MembersInjector<ToolbarActivity> parentInjector,
      Provider<AppSettings> userServiceProvider,
      Provider<ApiService> apiProvider) {
    return new MatchGuessActivityMembersInjector(parentInjector, userServiceProvider, apiProvider);
  }
}
