/*
 * Dagger members injector for UserView. It runs the FrameLayout injector on the view, then fills
 * four fields from four providers in a fixed order. userSession gets the AppSettings, userApi gets
 * the ApiService, and the two Preference<String> values go to tokenHolder and valueHolder.
 */
package com.weltator.onfire.ui.user;

import android.widget.FrameLayout;

import com.f2prateek.rx.preferences.Preference;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects UserView's settings, API service and two Preference<String> fields. tokenHolder and valueHolder come
 * from separate providers of the same type, so swapping their arguments in create still compiles
 * but fills the wrong fields.
 */
public final class UserViewMembersInjector implements MembersInjector<UserView> {
  private final MembersInjector<FrameLayout> superInjector;
  private final Provider<AppSettings> serviceProvider;
  private final Provider<ApiService> appProvider;
  /**
   * This provider's value goes to tokenHolder; it is the fourth constructor argument.
   */
  private final Provider<Preference<String>> nameListProvider;
  /**
   * This provider's value goes to valueHolder; it is the fifth constructor argument.
   */
  private final Provider<Preference<String>> tagListProvider;

  public UserViewMembersInjector(MembersInjector<FrameLayout> superInjector, Provider<AppSettings> serviceProvider, Provider<ApiService> appProvider, Provider<Preference<String>> nameListProvider, Provider<Preference<String>> tagListProvider) {  
    // These asserts check for null only when assertions are enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert nameListProvider != null;
    this.nameListProvider = nameListProvider;
    assert tagListProvider != null;
    this.tagListProvider = tagListProvider;
  }

  @Override
  public void injectMembers(UserView instance) {
    // A null view throws NullPointerException before the superclass injector or any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // Inherited FrameLayout members are injected before UserView's own fields.
    superInjector.injectMembers(instance);  
    instance.userSession = serviceProvider.get();  
    instance.userApi = appProvider.get();  
    instance.tokenHolder = nameListProvider.get();  
    instance.valueHolder = tagListProvider.get();  
  }

  public static MembersInjector<UserView> create(MembersInjector<FrameLayout> superInjector, Provider<AppSettings> serviceProvider, Provider<ApiService> appProvider, Provider<Preference<String>> nameListProvider, Provider<Preference<String>> tagListProvider) {  
    return new UserViewMembersInjector(superInjector, serviceProvider, appProvider, nameListProvider, tagListProvider);  
  }

}
