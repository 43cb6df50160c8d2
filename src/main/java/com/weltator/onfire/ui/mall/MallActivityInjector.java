/*
 * Dagger members injector for the mall activity. It runs the ToolbarActivity injector first, then
 * sets the activity's apiService field with one provider call per injection.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MallActivityInjector implements MembersInjector<MallActivity> {
  private final MembersInjector<ToolbarActivity> parentInjector;
  private final Provider<ApiService> serviceProvider;

  public MallActivityInjector(
      MembersInjector<ToolbarActivity> parentInjector,
      Provider<ApiService> serviceProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(MallActivity instance) {
    // A null target is rejected at once rather than failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass field.
    parentInjector.injectMembers(instance);
    instance.apiService = serviceProvider.get();
  }

  public static MembersInjector<MallActivity> create(
      MembersInjector<ToolbarActivity> parentInjector,
      Provider<ApiService> serviceProvider) {  
      return new MallActivityInjector(parentInjector, serviceProvider);
  }
}
