/*
 * Fills HomeActivity's injected fields for Dagger. The HomeToolbarActivity injector runs first,
 * and then appApi, userSession and userCache are each set from their own Provider. The injector
 * keeps only the providers given to create and asks each one for a value on every injectMembers
 * call.
 */
package com.weltator.onfire.ui.home;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.HomeToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.f2prateek.rx.preferences.Preference;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<HomeToolbarActivity> baseInjector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppSettings> splashRepositoryProvider;
  private final Provider<Preference<String>> keyProvider;

  public HomeActivity_MembersInjector(MembersInjector<HomeToolbarActivity> baseInjector, Provider<ApiService> apiServiceProvider, Provider<AppSettings> splashRepositoryProvider, Provider<Preference<String>> keyProvider) {  
    // These checks run only when Java assertions are enabled, so in normal runs a null argument is
    // stored as is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert splashRepositoryProvider != null;
    this.splashRepositoryProvider = splashRepositoryProvider;
    assert keyProvider != null;
    this.keyProvider = keyProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      // A null target fails here, before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so fields declared on HomeToolbarActivity are set before
    // this subclass's own fields.
    baseInjector.injectMembers(instance);
    instance.appApi = apiServiceProvider.get();
    // The AppSettings provider fills userSession, and the String Preference provider fills
    // userCache.
    instance.userSession = splashRepositoryProvider.get();
    instance.userCache = keyProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<HomeToolbarActivity> baseInjector, Provider<ApiService> apiServiceProvider, Provider<AppSettings> splashRepositoryProvider, Provider<Preference<String>> keyProvider) {  
      return new HomeActivity_MembersInjector(baseInjector, apiServiceProvider, splashRepositoryProvider, keyProvider);
  }
}
