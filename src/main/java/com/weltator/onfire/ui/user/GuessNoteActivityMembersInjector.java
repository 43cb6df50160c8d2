/*
 * Dagger members injector for GuessNoteActivity. It first runs the ToolbarActivity injector on the
 * instance, then fills api from the ApiService provider and session from the AppSettings provider.
 */
package com.weltator.onfire.ui.user;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuessNoteActivityMembersInjector implements MembersInjector<GuessNoteActivity> {
  private final MembersInjector<ToolbarActivity> superInjector;
  private final Provider<ApiService> appProvider;
  private final Provider<AppSettings> serviceProvider;

  public GuessNoteActivityMembersInjector(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {  
    // These asserts fire only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first injectMembers call.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(GuessNoteActivity instance) {
    // A null instance is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // Superclass fields are filled before the subclass's api and session fields.
    superInjector.injectMembers(instance);  
    instance.api = appProvider.get();  
    instance.session = serviceProvider.get();  
  }

  public static MembersInjector<GuessNoteActivity> create(MembersInjector<ToolbarActivity> superInjector, Provider<ApiService> appProvider, Provider<AppSettings> serviceProvider) {  
    return new GuessNoteActivityMembersInjector(superInjector, appProvider, serviceProvider);  
  }

}
