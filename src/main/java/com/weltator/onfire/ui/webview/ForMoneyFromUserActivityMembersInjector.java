/*
 * Fills the injectable fields of a ForMoneyFromUserActivity. The BaseActivity injector fills the
 * inherited fields first, then api is set from its provider. Both collaborators are kept from
 * construction and reused for every later injection.
 */
package com.weltator.onfire.ui.webview;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForMoneyFromUserActivityMembersInjector implements
    MembersInjector<ForMoneyFromUserActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<ApiService> apiProvider;

  public ForMoneyFromUserActivityMembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ApiService> apiProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ForMoneyFromUserActivity instance) {
    // A null target fails at once, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before this subclass's own field.
    this.parentInjector.injectMembers(instance);
    // get is called on each injection, so whether instances share one api object depends on the
    // provider.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<ForMoneyFromUserActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ApiService> apiProvider) {
    return new ForMoneyFromUserActivityMembersInjector(parentInjector, apiProvider);
  }
}
