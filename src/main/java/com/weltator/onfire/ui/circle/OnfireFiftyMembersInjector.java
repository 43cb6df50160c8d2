/*
 * Dagger members injector for OnfireFiftyActivity. It runs the BaseActivity injector on the
 * instance, then sets the activity's api field by calling get on the ApiService provider during
 * each injection.
 */
package com.weltator.onfire.ui.circle;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnfireFiftyMembersInjector implements MembersInjector<OnfireFiftyActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ApiService> dataProvider;

  public OnfireFiftyMembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ApiService> dataProvider) {
    // The null checks hold only with assertions enabled; with them off, a null injector or
    // provider fails on the first injectMembers call instead.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(OnfireFiftyActivity instance) {
    // A null target is rejected before the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before api.
    baseInjector.injectMembers(instance);
    instance.api = dataProvider.get();
  }

  public static MembersInjector<OnfireFiftyActivity> create(
      MembersInjector<BaseActivity> baseInjector, Provider<ApiService> dataProvider) {
    return new OnfireFiftyMembersInjector(baseInjector, dataProvider);
  }
}
