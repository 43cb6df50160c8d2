/*
 * Dagger members injector for QiNiuPlayActivity. It first runs the BaseActivity injector on the
 * instance, then fills apiService from one provider and loginManager from the AppSettings
 * provider. create is a static factory that builds the same object as the constructor. Every
 * injectMembers call fetches values with Provider.get, so whether instances are shared depends on
 * how those providers are bound.
 */
package com.weltator.onfire.ui.ucloud;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiNiuPlayActivityMembersInjector implements MembersInjector<QiNiuPlayActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppSettings> configServiceProvider;

  public QiNiuPlayActivityMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> apiServiceProvider, Provider<AppSettings> configServiceProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public void injectMembers(QiNiuPlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are injected before this class's own fields.
    baseInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
    // The field named loginManager receives the AppSettings value from configServiceProvider.
    instance.loginManager = configServiceProvider.get();
  }

  public static MembersInjector<QiNiuPlayActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> apiServiceProvider, Provider<AppSettings> configServiceProvider) {  
      return new QiNiuPlayActivityMembersInjector(baseInjector, apiServiceProvider, configServiceProvider);
  }
}
