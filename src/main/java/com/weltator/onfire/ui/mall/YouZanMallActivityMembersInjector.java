/*
 * Supplies YouZanMallActivity with its dependencies through the MembersInjector contract. Both
 * create and the public constructor store the base injector and the AppSettings provider, which
 * are reused on every injectMembers call.
 */
package com.weltator.onfire.ui.mall;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.base.ToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects YouZanMallActivity. Inherited ToolbarActivity fields go first, then appSettings, which
 * receives an AppSettings from the provider.
 */
public final class YouZanMallActivityMembersInjector implements MembersInjector<YouZanMallActivity> {
  private final MembersInjector<ToolbarActivity> baseInjector;
  private final Provider<AppSettings> provider;

  public YouZanMallActivityMembersInjector(
      MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> provider) {
    // The asserts catch null arguments only when assertions are enabled; otherwise a null is
    // stored and first fails when injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(YouZanMallActivity instance) {
    // A null activity throws a NullPointerException before the base injector runs, so neither step
    // is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.appSettings = provider.get();
  }

  public static MembersInjector<YouZanMallActivity> create(
      MembersInjector<ToolbarActivity> baseInjector, Provider<AppSettings> provider) {
    return new YouZanMallActivityMembersInjector(baseInjector, provider);
  }
}
