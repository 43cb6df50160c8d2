/*
 * Injects a MyOrderActivity in two steps: the ToolbarActivity injector fills inherited fields,
 * then userService receives the AppSettings that provider.get returns. The provider is asked once
 * for each injectMembers call.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivityMembersInjector implements MembersInjector<MyOrderActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<AppSettings> provider;

  public MyOrderActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> provider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // A null activity is rejected with a NullPointerException before either step runs, so nothing
    // is left half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.userService = provider.get();
  }

  public static MembersInjector<MyOrderActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> provider) {
    return new MyOrderActivityMembersInjector(baseInjector, provider);
  }
}
