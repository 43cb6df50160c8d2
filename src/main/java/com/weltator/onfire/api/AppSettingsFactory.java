/*
 * Dagger factory for AppSettings. The class has only a no-argument constructor and package-private
 * fields, so construction and field injection are two separate steps, done here in that order.
 */
package com.weltator.onfire.api;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new AppSettings and injects its fields before returning it.
 */
public final class AppSettingsFactory implements Factory<AppSettings> {
  private final MembersInjector<AppSettings> membersInjector;

  public AppSettingsFactory(MembersInjector<AppSettings> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppSettings get() {
    AppSettings instance = new AppSettings();
    // Injection runs before the return, so callers receive an instance whose fields are already
    // set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppSettings> create(MembersInjector<AppSettings> membersInjector) {
    return new AppSettingsFactory(membersInjector);
  }
}
