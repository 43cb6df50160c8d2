/*
 * Dagger members injector for EquipGridActivity. injectMembers runs the ToolbarActivity injector
 * first, so inherited fields are filled before this class's own. It then sets networkClient to an
 * ApiService taken from the provider, once per call.
 */
package com.weltator.onfire.ui.equip;

import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipGridActivity_MembersInjector implements MembersInjector<EquipGridActivity> {
  private final MembersInjector<ToolbarActivity> activityInjector;
  private final Provider<ApiService> appComponentProvider;

  public EquipGridActivity_MembersInjector(MembersInjector<ToolbarActivity> activityInjector, Provider<ApiService> appComponentProvider) {  
    // Checked only when assertions are enabled; otherwise a null injector or provider is kept and
    // fails later, at injection time.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public void injectMembers(EquipGridActivity instance) {  
    // A null target throws before the ToolbarActivity injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.injectMembers(instance);
    instance.networkClient = appComponentProvider.get();
  }

  public static MembersInjector<EquipGridActivity> create(MembersInjector<ToolbarActivity> activityInjector, Provider<ApiService> appComponentProvider) {  
    return new EquipGridActivity_MembersInjector(activityInjector, appComponentProvider);
  }
}
