/*
 * Dagger members injector for PublishPostActivity. It runs the ToolbarActivity injector on the
 * instance, then sets apiService from the ApiService provider and appSettings from the AppSettings
 * provider.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishPostActivityMembersInjector implements MembersInjector<PublishPostActivity> {
  private final MembersInjector<ToolbarActivity> superInjector;
  private final Provider<ApiService> appProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public PublishPostActivityMembersInjector(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> appSettingsProvider) {  
    // These asserts guard against null arguments only when assertions are enabled; otherwise a
    // null provider is kept and throws at injection time.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(PublishPostActivity instance) {
    // A null activity is rejected before the superclass injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    superInjector.injectMembers(instance);  
    instance.apiService = appProvider.get();  
    // appSettings receives the AppSettings instance from appSettingsProvider.
    instance.appSettings = appSettingsProvider.get();  
  }

  /**
   * The argument order matches the constructor's. The two providers have different types, so
   * swapping them would not compile.
   */
  public static MembersInjector<PublishPostActivity> create(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> appSettingsProvider) {  
    return new PublishPostActivityMembersInjector(superInjector, appProvider, appSettingsProvider);  
  }

}
