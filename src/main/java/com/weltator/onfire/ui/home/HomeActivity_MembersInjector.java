package com.weltator.onfire.ui.home;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.HomeToolbarActivity;

public final class HomeActivity_MembersInjector implements c.a_2<HomeActivity> {
  private final c.a_2<HomeToolbarActivity> baseInjector;
  private final d.a.a_2<ApiService> apiServiceProvider;
  private final d.a.a_2<AppSettings> splashRepositoryProvider;
  private final d.a.a_2<com.a.a.a.c_2<String>> keyProvider;

  public HomeActivity_MembersInjector(c.a_2<HomeToolbarActivity> baseInjector, d.a.a_2<ApiService> apiServiceProvider, d.a.a_2<AppSettings> splashRepositoryProvider, d.a.a_2<com.a.a.a.c_2<String>> keyProvider) {  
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
  public void a(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.a(instance);
    instance.appApi = apiServiceProvider.b();
    instance.userSession = splashRepositoryProvider.b();
    instance.userCache = keyProvider.b();
  }

  public static c.a_2<HomeActivity> create(c.a_2<HomeToolbarActivity> baseInjector, d.a.a_2<ApiService> apiServiceProvider, d.a.a_2<AppSettings> splashRepositoryProvider, d.a.a_2<com.a.a.a.c_2<String>> keyProvider) {  
      return new HomeActivity_MembersInjector(baseInjector, apiServiceProvider, splashRepositoryProvider, keyProvider);
  }
}
