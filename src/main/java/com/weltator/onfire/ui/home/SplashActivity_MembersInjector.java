package com.weltator.onfire.ui.home;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;

public final class SplashActivity_MembersInjector implements c.a_2<SplashActivity> {
  private final c.a_2<android.support.v7.app.d_2> activityInjector;
  private final d.a.a_2<ApiService> apiServiceProvider;
  private final d.a.a_2<AppSettings> splashRepositoryProvider;

  public SplashActivity_MembersInjector(c.a_2<android.support.v7.app.d_2> activityInjector, d.a.a_2<ApiService> apiServiceProvider, d.a.a_2<AppSettings> splashRepositoryProvider) {  
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert splashRepositoryProvider != null;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public void a(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.a(instance);
    instance.apiService = apiServiceProvider.b();
    instance.splashRepository = splashRepositoryProvider.b();
  }

  public static c.a_2<SplashActivity> create(c.a_2<android.support.v7.app.d_2> activityInjector, d.a.a_2<ApiService> apiServiceProvider, d.a.a_2<AppSettings> splashRepositoryProvider) {  
      return new SplashActivity_MembersInjector(activityInjector, apiServiceProvider, splashRepositoryProvider);
  }
}
