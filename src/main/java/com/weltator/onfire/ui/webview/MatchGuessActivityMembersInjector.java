package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

public final class MatchGuessActivityMembersInjector implements
    c.a_2<MatchGuessActivity> {
  private final c.a_2<ToolbarActivity> parentInjector;
  private final d.a.a_2<AppSettings> userServiceProvider;
  private final d.a.a_2<ApiService> apiProvider;

  public MatchGuessActivityMembersInjector(
      c.a_2<ToolbarActivity> parentInjector,
      d.a.a_2<AppSettings> userServiceProvider,
      d.a.a_2<ApiService> apiProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void a(MatchGuessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.parentInjector.a(instance);
    instance.userSession = userServiceProvider.b();
    instance.api = apiProvider.b();
  }

  public static c.a_2<MatchGuessActivity> create(
      c.a_2<ToolbarActivity> parentInjector,
      d.a.a_2<AppSettings> userServiceProvider,
      d.a.a_2<ApiService> apiProvider) {
    return new MatchGuessActivityMembersInjector(parentInjector, userServiceProvider, apiProvider);
  }
}
