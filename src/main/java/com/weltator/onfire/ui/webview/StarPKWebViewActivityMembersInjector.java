package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

/**
 * Injects a StarPKWebViewActivity. The ToolbarActivity members are set first, then userService and
 * api, each from its own provider.
 */
public final class StarPKWebViewActivityMembersInjector implements c.a_2<StarPKWebViewActivity> {
  private final c.a_2<ToolbarActivity> baseInjector;
  private final d.a.a_2<AppSettings> firstProvider;
  private final d.a.a_2<ApiService> secondProvider;

  public StarPKWebViewActivityMembersInjector(c.a_2<ToolbarActivity> baseInjector, d.a.a_2<AppSettings> firstProvider, d.a.a_2<ApiService> secondProvider) {  
    // These checks run only with assertions enabled. Without them, a null provider shows up as a
    // NullPointerException during a.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public void a(StarPKWebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    // userService is filled from the AppSettings provider.
    instance.userService = firstProvider.b();
    instance.api = secondProvider.b();
  }

  public static c.a_2<StarPKWebViewActivity> create(c.a_2<ToolbarActivity> baseInjector, d.a.a_2<AppSettings> firstProvider, d.a.a_2<ApiService> secondProvider) {  
    return new StarPKWebViewActivityMembersInjector(baseInjector, firstProvider, secondProvider);
  }
}
