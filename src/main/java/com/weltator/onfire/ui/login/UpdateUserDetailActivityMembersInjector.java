/*
 * Fills an UpdateUserDetailActivity's injected fields. The AppCompatActivity injector runs first
 * for inherited members. Then userApi, userStore and profileUpdateHandler each receive one value
 * from their provider. These fields stay null until an injection is performed, which the activity
 * requests in onCreate.
 */
package com.weltator.onfire.ui.login;

import android.support.v7.app.AppCompatActivity;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserDetailActivityMembersInjector implements MembersInjector<UpdateUserDetailActivity> {
  private final MembersInjector<AppCompatActivity> activityInjector;
  private final Provider<ApiService> userApiProvider;
  private final Provider<AppSettings> userStoreProvider;
  private final Provider<PushIdReporter> profileUpdateHandlerProvider;

  public UpdateUserDetailActivityMembersInjector(MembersInjector<AppCompatActivity> activityInjector,
      Provider<ApiService> userApiProvider,
      Provider<AppSettings> userStoreProvider,
      Provider<PushIdReporter> profileUpdateHandlerProvider) {
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert profileUpdateHandlerProvider != null;
    this.profileUpdateHandlerProvider = profileUpdateHandlerProvider;
  }

  @Override
  public void injectMembers(UpdateUserDetailActivity instance) {
    // A null target throws NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector here is the AppCompatActivity one, because this screen does not
    // extend BaseActivity, so no BaseActivity members are filled.
    this.activityInjector.injectMembers(instance);
    instance.userApi = userApiProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.profileUpdateHandler = profileUpdateHandlerProvider.get();
  }

  /**
   * Static factory that forwards its four arguments to the constructor.
   */
  public static MembersInjector<UpdateUserDetailActivity> create(MembersInjector<AppCompatActivity> activityInjector,
      Provider<ApiService> userApiProvider,
      Provider<AppSettings> userStoreProvider,
      Provider<PushIdReporter> profileUpdateHandlerProvider) {
    return new UpdateUserDetailActivityMembersInjector(activityInjector, userApiProvider, userStoreProvider, profileUpdateHandlerProvider);
  }
}
