/*
 * Injects a MyOrderHistoryActivity: the base injector fills inherited ToolbarActivity fields, then
 * the api field gets an ApiService from the provider. The static create method and the public
 * constructor build the same object.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderHistoryActivityMembersInjector implements MembersInjector<MyOrderHistoryActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> provider;

  public MyOrderHistoryActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {
    // The asserts check the arguments only when assertions are enabled at runtime; with them off,
    // a null is kept and surfaces at the first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(MyOrderHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.api = provider.get();
  }

  public static MembersInjector<MyOrderHistoryActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> provider) {
    return new MyOrderHistoryActivityMembersInjector(baseInjector, provider);
  }
}
