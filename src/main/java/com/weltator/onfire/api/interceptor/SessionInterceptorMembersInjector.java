/*
 * Fills SessionInterceptor's four package-private fields from Dagger providers, in declaration
 * order, overwriting any earlier values. Each injectMembers() call asks every provider again, so
 * whether two interceptors share the same Preference objects depends on how those providers are
 * scoped.
 */
package com.weltator.onfire.api.interceptor;

import com.weltator.onfire.api.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.f2prateek.rx.preferences.Preference;

public final class SessionInterceptorMembersInjector implements MembersInjector<SessionInterceptor> {
    private final Provider<Preference<String>> loginTypeProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<Preference<String>> sessionIdProvider;
    private final Provider<Preference<String>> serverIdProvider;

    /**
     * The null checks rely on assert and are skipped when assertions are disabled. In that case a
     * null provider only fails at the first injection.
     */
    public SessionInterceptorMembersInjector(Provider<Preference<String>> loginTypeProvider, Provider<AppSettings> appSettingsProvider, Provider<Preference<String>> sessionIdProvider, Provider<Preference<String>> serverIdProvider) {
        assert loginTypeProvider != null;
        this.loginTypeProvider = loginTypeProvider;
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
        assert sessionIdProvider != null;
        this.sessionIdProvider = sessionIdProvider;
        assert serverIdProvider != null;
        this.serverIdProvider = serverIdProvider;
    }

    @Override
    public void injectMembers(SessionInterceptor instance) {
        // A null instance is rejected up front, so the exception carries a message instead of
        // appearing at the first field assignment.
        if (instance == null) throw new NullPointerException(
                "Cannot inject members into a null reference");
        instance.loginType = loginTypeProvider.get();
        instance.appSettings = appSettingsProvider.get();
        instance.sessionId = sessionIdProvider.get();
        instance.serverId = serverIdProvider.get();
    }

    public static MembersInjector<SessionInterceptor> create(Provider<Preference<String>> loginTypeProvider, Provider<AppSettings> appSettingsProvider, Provider<Preference<String>> sessionIdProvider, Provider<Preference<String>> serverIdProvider) {
        return new SessionInterceptorMembersInjector(loginTypeProvider, appSettingsProvider, sessionIdProvider, serverIdProvider);
    }
}
