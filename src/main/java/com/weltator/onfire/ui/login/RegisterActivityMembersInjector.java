/*
 * Fills a RegisterActivity's injected fields. The BaseActivity injector runs first for inherited
 * members, then userApi and userSession each receive one value from their provider. Unlike the
 * login injector, it takes no PushIdReporter provider.
 */
package com.weltator.onfire.ui.login;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> userApiProvider;
  private final Provider<AppSettings> userStoreProvider;

  public RegisterActivityMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> userApiProvider,
      Provider<AppSettings> userStoreProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null target is rejected with NullPointerException before the base injector or any provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.baseInjector.injectMembers(instance);
    instance.userApi = userApiProvider.get();
    instance.userSession = userStoreProvider.get();
  }

  /**
   * Static factory that just calls the constructor with the same three arguments.
   */
  public static MembersInjector<RegisterActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> userApiProvider,
      Provider<AppSettings> userStoreProvider) {
    return new RegisterActivityMembersInjector(baseInjector, userApiProvider, userStoreProvider);
  }
}
