/*
 * Dagger members injector for StarPKWebViewActivity. It runs the ToolbarActivity injector on the
 * instance, then fills userService from an AppSettings provider and api from an ApiService
 * provider.
 */
package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StarPKWebViewActivityMembersInjector implements MembersInjector<StarPKWebViewActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  /**
   * Supplies AppSettings, which injectMembers stores in the activity's userService field.
   */
  private final Provider<AppSettings> firstProvider;
  private final Provider<ApiService> secondProvider;

  /**
   * The assertions only check these arguments when enabled at runtime; with them off, a null
   * argument surfaces later as a NullPointerException inside injectMembers.
   */
  public StarPKWebViewActivityMembersInjector(MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> firstProvider, Provider<ApiService> secondProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public void injectMembers(StarPKWebViewActivity instance) {
    // A null instance fails fast here, before the base injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.userService = firstProvider.get();
    instance.api = secondProvider.get();
  }

  public static MembersInjector<StarPKWebViewActivity> create(MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> firstProvider, Provider<ApiService> secondProvider) {  
    return new StarPKWebViewActivityMembersInjector(baseInjector, firstProvider, secondProvider);
  }
}
