/*
 * Fills a SubscriptionActivity's fields as a dagger MembersInjector. The base injector handles the
 * ToolbarActivity fields, then apiService is set from the ApiService provider. Instances are built
 * through create with both dependencies.
 */
package com.weltator.onfire.ui.news;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscriptionActivityMembersInjector implements MembersInjector<SubscriptionActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> dataManagerProvider;

  public SubscriptionActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> dataManagerProvider) {
    // These asserts check for null only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // A null instance fails here, before the base injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first, then the subclass field.
    baseInjector.injectMembers(instance);
    instance.apiService = dataManagerProvider.get();
  }

  public static MembersInjector<SubscriptionActivity> create(
      MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> dataManagerProvider) {
    return new SubscriptionActivityMembersInjector(baseInjector, dataManagerProvider);
  }
}
