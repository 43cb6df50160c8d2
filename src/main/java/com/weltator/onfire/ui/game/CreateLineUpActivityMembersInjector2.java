/*
 * Fills the injectable fields of a RealTimeLineUpActivity. The supplied ToolbarActivity injector
 * runs first to handle inherited members, and then apiService is set from its provider. One
 * instance, built by create or the constructor, keeps both collaborators and can inject any number
 * of activities.
 */
package com.weltator.onfire.ui.game;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateLineUpActivityMembersInjector2
    implements MembersInjector<RealTimeLineUpActivity> {
  private final MembersInjector<ToolbarActivity>
      baseInjector;

  private final Provider<ApiService> apiService;

  public CreateLineUpActivityMembersInjector2(
      MembersInjector<ToolbarActivity>
          baseInjector,
      Provider<ApiService> apiService) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is accepted
    // here and only fails later, when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiService != null;
    this.apiService = apiService;
  }

  @Override
  public void injectMembers(RealTimeLineUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.apiService = apiService.get();
  }

  public static MembersInjector<RealTimeLineUpActivity> create(
      MembersInjector<ToolbarActivity>
          baseInjector,
      Provider<ApiService> apiService) {
    return new CreateLineUpActivityMembersInjector2(baseInjector, apiService);
  }
}
