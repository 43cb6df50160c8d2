/*
 * Dagger members injector for YouzanMallView. injectMembers runs the RelativeLayout injector, then
 * sets the session field from the AppSettings provider. The view's constructor triggers this
 * before it first reads session.
 */
package com.weltator.onfire.ui.equip;

import android.widget.RelativeLayout;

import com.weltator.onfire.api.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouzanMallView_MembersInjector implements MembersInjector<YouzanMallView> {
  private final MembersInjector<RelativeLayout> relativeLayoutInjector;
  private final Provider<AppSettings> appComponentProvider;

  public YouzanMallView_MembersInjector(MembersInjector<RelativeLayout> relativeLayoutInjector, Provider<AppSettings> appComponentProvider) {  
    // Active only with assertions enabled; otherwise null arguments are accepted here.
    assert relativeLayoutInjector != null;
    this.relativeLayoutInjector = relativeLayoutInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public void injectMembers(YouzanMallView instance) {  
    // Rejects a null view before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    relativeLayoutInjector.injectMembers(instance);
    // One provider lookup per injection; whether each call returns the same AppSettings depends on
    // the provider's scope.
    instance.session = appComponentProvider.get();
  }

  public static MembersInjector<YouzanMallView> create(MembersInjector<RelativeLayout> relativeLayoutInjector, Provider<AppSettings> appComponentProvider) {  
    return new YouzanMallView_MembersInjector(relativeLayoutInjector, appComponentProvider);
  }
}
