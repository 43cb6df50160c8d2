/*
 * Dagger members injector for EquipColumnsView. injectMembers first runs the FrameLayout injector,
 * then fills the appComponent field with an ApiService from the provider. The provider is queried
 * once per injectMembers call.
 */
package com.weltator.onfire.ui.equip;

import android.widget.FrameLayout;

import com.weltator.onfire.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipColumnsView_MembersInjector implements MembersInjector<EquipColumnsView> {
  private final MembersInjector<FrameLayout> frameLayoutInjector;
  private final Provider<ApiService> appComponentProvider;

  public EquipColumnsView_MembersInjector(MembersInjector<FrameLayout> frameLayoutInjector, Provider<ApiService> appComponentProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert frameLayoutInjector != null;
    this.frameLayoutInjector = frameLayoutInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public void injectMembers(EquipColumnsView instance) {  
    // A null target fails here, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    frameLayoutInjector.injectMembers(instance);
    instance.appComponent = appComponentProvider.get();
  }

  public static MembersInjector<EquipColumnsView> create(MembersInjector<FrameLayout> frameLayoutInjector, Provider<ApiService> appComponentProvider) {  
    return new EquipColumnsView_MembersInjector(frameLayoutInjector, appComponentProvider);
  }
}
