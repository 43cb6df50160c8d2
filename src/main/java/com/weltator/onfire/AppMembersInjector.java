/*
 * Dagger members injector for App. The system creates App itself, so its package-private api field
 * can only be filled after construction, through injectMembers(). Putting the injector in App's
 * own package is what lets it write that field directly.
 */
package com.weltator.onfire;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets App's ApiService after the supertype step.
 */
public final class AppMembersInjector implements MembersInjector<App> {
  private final MembersInjector<? super App> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AppMembersInjector(MembersInjector<? super App> supertypeInjector, Provider<ApiService> apiServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step runs first, so any field it also set would end with the value written on
    // the next line.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, and App.getApi() returns whatever this line
    // stored.
    instance.api = apiServiceProvider.get();
  }

  public static MembersInjector<App> create(MembersInjector<? super App> supertypeInjector, Provider<ApiService> apiServiceProvider) {
    return new AppMembersInjector(supertypeInjector, apiServiceProvider);
  }
}
