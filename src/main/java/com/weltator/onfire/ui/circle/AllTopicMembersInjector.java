/*
 * Dagger members injector for AllTopicActivity. It first runs the injector for the ToolbarActivity
 * base on the instance, then sets the activity's apiService field from the ApiService provider.
 * Both dependencies are fixed at construction and reused for each injection.
 */
package com.weltator.onfire.ui.circle;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllTopicMembersInjector implements MembersInjector<AllTopicActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> dataProvider;

  public AllTopicMembersInjector(MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> dataProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // dependency is stored and fails with a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(AllTopicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before apiService, so base fields are set first.
    baseInjector.injectMembers(instance);
    instance.apiService = dataProvider.get();
  }

  public static MembersInjector<AllTopicActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> dataProvider) {
    return new AllTopicMembersInjector(baseInjector, dataProvider);
  }
}
