/*
 * Dagger members injector for MySubscriptionActivity. It runs the ToolbarActivity injector on the
 * instance, then sets only mApi, from the ApiService provider.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubscriptionActivityMembersInjector implements MembersInjector<MySubscriptionActivity> {
  private final MembersInjector<ToolbarActivity> superInjector;
  private final Provider<ApiService> appProvider;

  public MySubscriptionActivityMembersInjector(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider) {  
    // This is checked only when assertions are enabled; otherwise a null argument fails later.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(MySubscriptionActivity instance) {
    // A null instance throws NullPointerException with no injection done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // This runs before mApi is set, so inherited fields are ready first.
    superInjector.injectMembers(instance);  
    instance.mApi = appProvider.get();  
  }

  public static MembersInjector<MySubscriptionActivity> create(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider) {  
    return new MySubscriptionActivityMembersInjector(superInjector, appProvider);  
  }

}
