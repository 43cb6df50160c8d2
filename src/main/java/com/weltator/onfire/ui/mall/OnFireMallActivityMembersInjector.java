/*
 * Injects an OnFireMallActivity: the ToolbarActivity injector sets inherited fields, then the
 * session field receives an AppSettings from the provider. It can be built directly or through
 * create; both keep the same two collaborators.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnFireMallActivityMembersInjector implements MembersInjector<OnFireMallActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<AppSettings> provider;

  public OnFireMallActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> provider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(OnFireMallActivity instance) {
    // Null is rejected up front with a NullPointerException, so neither the base injector nor
    // provider.get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.session = provider.get();
  }

  public static MembersInjector<OnFireMallActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> provider) {
    return new OnFireMallActivityMembersInjector(baseInjector, provider);
  }
}
