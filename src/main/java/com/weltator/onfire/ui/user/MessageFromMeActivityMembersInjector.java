/*
 * Dagger members injector for MessageFromMeActivity. It runs the ToolbarActivity injector on the
 * instance, then sets api from the ApiService provider and userManager from the AppSettings
 * provider.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFromMeActivityMembersInjector implements MembersInjector<MessageFromMeActivity> {
  private final MembersInjector<ToolbarActivity> superInjector;
  private final Provider<ApiService> appProvider;
  private final Provider<AppSettings> serviceProvider;

  public MessageFromMeActivityMembersInjector(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {  
    // Assertions run only when enabled, so in a normal build a null argument is kept and surfaces
    // later as a NullPointerException from get or injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(MessageFromMeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // This runs first so inherited fields are set before the activity's own ones.
    superInjector.injectMembers(instance);  
    instance.api = appProvider.get();  
    // userManager receives what serviceProvider returns, which is an AppSettings.
    instance.userManager = serviceProvider.get();  
  }

  public static MembersInjector<MessageFromMeActivity> create(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {  
    return new MessageFromMeActivityMembersInjector(superInjector, appProvider, serviceProvider);  
  }

}
