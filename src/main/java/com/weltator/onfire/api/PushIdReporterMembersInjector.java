/*
 * Dagger members injector for PushIdReporter. It is built once with five providers. Each
 * injectMembers() call fetches one value per provider and writes it into the matching field.
 * PushIdReporterFactory calls it on every new instance, and reportCurrentId() needs getuiId,
 * prefs, application and apiService set before it can run.
 */
package com.weltator.onfire.api;

import android.app.Application;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills PushIdReporter's package-private fields from the providers given at construction.
 */
public final class PushIdReporterMembersInjector implements MembersInjector<PushIdReporter> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<RxSharedPreferences> prefsProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<Preference<String>> getuiIdProvider;

  /**
   * Only stores the providers. The assertions catch nulls only when assertions are enabled;
   * otherwise a null provider fails at the first injectMembers().
   */
  public PushIdReporterMembersInjector(Provider<ApiService> apiServiceProvider, Provider<RxSharedPreferences> prefsProvider, Provider<AppSettings> appSettingsProvider, Provider<Application> applicationProvider, Provider<Preference<String>> getuiIdProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert getuiIdProvider != null;
    this.getuiIdProvider = getuiIdProvider;
  }

  @Override
  public void injectMembers(PushIdReporter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws midway, earlier fields are already set and later ones stay null on a
    // new instance.
    instance.apiService = apiServiceProvider.get();
    instance.prefs = prefsProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.application = applicationProvider.get();
    instance.getuiId = getuiIdProvider.get();
  }

  public static MembersInjector<PushIdReporter> create(Provider<ApiService> apiServiceProvider, Provider<RxSharedPreferences> prefsProvider, Provider<AppSettings> appSettingsProvider, Provider<Application> applicationProvider, Provider<Preference<String>> getuiIdProvider) {
    return new PushIdReporterMembersInjector(apiServiceProvider, prefsProvider, appSettingsProvider, applicationProvider, getuiIdProvider);
  }
}
