/*
 * Dagger members injector for GetuiPushReceiver. It first runs the injector for the
 * BroadcastReceiver supertype, then fills the push-id reporter and settings fields from their
 * providers. Each injection calls get on the providers again, so whether instances are shared
 * depends on how those providers are scoped. The static create factory only wraps the constructor.
 */
package com.weltator.onfire.receiver;

import android.content.BroadcastReceiver;

import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.api.PushIdReporter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetuiPushReceiverMembersInjector implements MembersInjector<GetuiPushReceiver> {
  private final MembersInjector<BroadcastReceiver> broadcastReceiverInjector;
  private final Provider<PushIdReporter> pushIdHandlerProvider;
  private final Provider<AppSettings> sessionManagerProvider;

  public GetuiPushReceiverMembersInjector(
      MembersInjector<BroadcastReceiver> broadcastReceiverInjector,
      Provider<PushIdReporter> pushIdHandlerProvider,
      Provider<AppSettings> sessionManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert broadcastReceiverInjector != null;
    this.broadcastReceiverInjector = broadcastReceiverInjector;
    assert pushIdHandlerProvider != null;
    this.pushIdHandlerProvider = pushIdHandlerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(GetuiPushReceiver instance) {
    // A null target is rejected before any provider is touched, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    broadcastReceiverInjector.injectMembers(instance);
    // Direct assignment works because both fields are package-private and in the same package.
    instance.pushIdHandler = pushIdHandlerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static MembersInjector<GetuiPushReceiver> create(
      MembersInjector<BroadcastReceiver> broadcastReceiverInjector,
      Provider<PushIdReporter> pushIdHandlerProvider,
      Provider<AppSettings> sessionManagerProvider) {
    return new GetuiPushReceiverMembersInjector(
        broadcastReceiverInjector, pushIdHandlerProvider, sessionManagerProvider);
  }
}
