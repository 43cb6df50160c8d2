/*
 * Dagger members injector for SystemMessagesView. It runs the FrameLayout injector on the view,
 * then sets api from the ApiService provider.
 */
package com.weltator.onfire.ui.user;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessagesViewMembersInjector implements MembersInjector<SystemMessagesView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<ApiService> appProvider;

  public SystemMessagesViewMembersInjector(MembersInjector<FrameLayout> superInjector, Provider<ApiService> appProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails on first use.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(SystemMessagesView instance) {
    // Null views are rejected before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // Superclass injection comes before api is set.
    superInjector.injectMembers(instance);  
    instance.api = appProvider.get();  
  }

  public static MembersInjector<SystemMessagesView> create(MembersInjector<FrameLayout> superInjector, Provider<ApiService> appProvider) {  
    return new SystemMessagesViewMembersInjector(superInjector, appProvider);  
  }

}
