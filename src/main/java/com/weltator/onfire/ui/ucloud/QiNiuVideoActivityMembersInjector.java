/*
 * Dagger members injector for QiNiuVideoActivity. It runs the BaseActivity injector on the
 * instance, then sets apiService from its provider. create is a static factory equal to the
 * constructor. As with assert in general, the null checks on the collaborators run only when
 * assertions are enabled.
 */
package com.weltator.onfire.ui.ucloud;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiNiuVideoActivityMembersInjector implements MembersInjector<QiNiuVideoActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> apiServiceProvider;

  public QiNiuVideoActivityMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> apiServiceProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(QiNiuVideoActivity instance) {
    // A null target fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<QiNiuVideoActivity> create(
      MembersInjector<BaseActivity> baseInjector, Provider<ApiService> apiServiceProvider) {  
      return new QiNiuVideoActivityMembersInjector(baseInjector, apiServiceProvider);
  }
}
