/*
 * Fills a LoginActivity's injected fields from Dagger providers. injectMembers first lets the
 * BaseActivity injector fill inherited members. It then takes one value from each provider and
 * assigns them to userApi, userSession and dataCache. The base injector and the three providers
 * are fixed at construction and shared by every injection this instance performs.
 */
package com.weltator.onfire.ui.login;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> userApiProvider;
  private final Provider<AppSettings> userStoreProvider;
  private final Provider<PushIdReporter> profileUpdateHandlerProvider;

  public LoginActivityMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> userApiProvider,
      Provider<AppSettings> userStoreProvider,
      Provider<PushIdReporter> profileUpdateHandlerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert profileUpdateHandlerProvider != null;
    this.profileUpdateHandlerProvider = profileUpdateHandlerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled before this class's own fields, so anything BaseActivity injection
    // sets is already present when the assignments below run.
    this.baseInjector.injectMembers(instance);
    instance.userApi = userApiProvider.get();
    instance.userSession = userStoreProvider.get();
    // Field names differ from the provider names here: the AppSettings value lands in userSession
    // and the PushIdReporter value in dataCache.
    instance.dataCache = profileUpdateHandlerProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> userApiProvider,
      Provider<AppSettings> userStoreProvider,
      Provider<PushIdReporter> profileUpdateHandlerProvider) {
    return new LoginActivityMembersInjector(baseInjector, userApiProvider, userStoreProvider, profileUpdateHandlerProvider);
  }
}
