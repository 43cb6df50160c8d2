/*
 * Dagger members injector for PraisePostListActivity. It runs the ToolbarActivity injector on the
 * instance, then assigns the activity's api field from the ApiService provider.
 */
package com.weltator.onfire.ui.circle;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PraisePostListMembersInjector implements MembersInjector<PraisePostListActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<ApiService> dataProvider;

  public PraisePostListMembersInjector(MembersInjector<ToolbarActivity> baseInjector,
      Provider<ApiService> dataProvider) {
    // With assertions disabled these checks do nothing, and a null dependency shows up as a
    // NullPointerException in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(PraisePostListActivity instance) {
    // A null activity is rejected before any injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before api.
    baseInjector.injectMembers(instance);
    instance.api = dataProvider.get();
  }

  public static MembersInjector<PraisePostListActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<ApiService> dataProvider) {
    return new PraisePostListMembersInjector(baseInjector, dataProvider);
  }
}
