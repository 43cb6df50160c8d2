/*
 * Dagger members injector for MyMessagesActivity. It delegates to the ToolbarActivity injector
 * first, then fills mApi with the ApiService and mSession with the AppSettings from their
 * providers.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessagesActivityMembersInjector implements MembersInjector<MyMessagesActivity> {
  private final MembersInjector<ToolbarActivity> superInjector;
  private final Provider<ApiService> appProvider;
  private final Provider<AppSettings> serviceProvider;

  public MyMessagesActivityMembersInjector(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {  
    // Asserts are checked only when assertions are enabled; without them a null provider is kept
    // and fails on the first injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(MyMessagesActivity instance) {
    // Null targets are refused before the superclass injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    superInjector.injectMembers(instance);  
    // Each injectMembers call asks the providers again, so whether two activities share an
    // instance depends on each provider.
    instance.mApi = appProvider.get();  
    instance.mSession = serviceProvider.get();  
  }

  public static MembersInjector<MyMessagesActivity> create(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {  
    return new MyMessagesActivityMembersInjector(superInjector, appProvider, serviceProvider);  
  }

}
