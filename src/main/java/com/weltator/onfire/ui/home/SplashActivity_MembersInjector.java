/*
 * Dagger members injector for SplashActivity. injectMembers first delegates to the
 * AppCompatActivity injector, then sets apiService and appSettings from the two providers given to
 * create. The providers are asked for values only inside injectMembers, never at construction.
 */
package com.weltator.onfire.ui.home;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<android.support.v7.app.AppCompatActivity> activityInjector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public SplashActivity_MembersInjector(MembersInjector<android.support.v7.app.AppCompatActivity> activityInjector, Provider<ApiService> apiServiceProvider, Provider<AppSettings> appSettingsProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs before this class's own fields are set, in the same order as the
    // HomeActivity injector.
    activityInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }

  public static MembersInjector<SplashActivity> create(MembersInjector<android.support.v7.app.AppCompatActivity> activityInjector, Provider<ApiService> apiServiceProvider, Provider<AppSettings> appSettingsProvider) {  
      return new SplashActivity_MembersInjector(activityInjector, apiServiceProvider, appSettingsProvider);
  }
}
