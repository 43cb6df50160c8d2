/*
 * Dagger factory for PushIdReporter. The class has only a no-argument constructor, so its five
 * fields arrive through the members injector.
 */
package com.weltator.onfire.api;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new PushIdReporter and injects its fields before returning it.
 */
public final class PushIdReporterFactory implements Factory<PushIdReporter> {
  private final MembersInjector<PushIdReporter> membersInjector;

  public PushIdReporterFactory(MembersInjector<PushIdReporter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PushIdReporter get() {
    PushIdReporter instance = new PushIdReporter();
    // Runs before the return, so reportId() and the other methods find their fields already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PushIdReporter> create(MembersInjector<PushIdReporter> membersInjector) {
    return new PushIdReporterFactory(membersInjector);
  }
}
