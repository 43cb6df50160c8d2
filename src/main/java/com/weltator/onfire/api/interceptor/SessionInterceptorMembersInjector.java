package com.weltator.onfire.api.interceptor;

import com.weltator.onfire.api.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionInterceptorMembersInjector implements MembersInjector<SessionInterceptor> {
    private final Provider<com.a.a.a.c_2<String>> loginTypeProvider;
    private final Provider<AppSettings> userInfoProvider;
    private final Provider<com.a.a.a.c_2<String>> sessionIdProvider;
    private final Provider<com.a.a.a.c_2<String>> serverIdProvider;

    public SessionInterceptorMembersInjector(Provider<com.a.a.a.c_2<String>> loginTypeProvider, Provider<AppSettings> userInfoProvider, Provider<com.a.a.a.c_2<String>> sessionIdProvider, Provider<com.a.a.a.c_2<String>> serverIdProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider surfaces
        // at the first injection.
        assert loginTypeProvider != null;
        this.loginTypeProvider = loginTypeProvider;
        assert userInfoProvider != null;
        this.userInfoProvider = userInfoProvider;
        assert sessionIdProvider != null;
        this.sessionIdProvider = sessionIdProvider;
        assert serverIdProvider != null;
        this.serverIdProvider = serverIdProvider;
    }

    /**
     * The providers are asked again on every call, so each instance gets whatever they yield at
     * that moment. A null instance throws NullPointerException before any field is set.
     */
    @Override
    public void injectMembers(SessionInterceptor instance) {
        if (instance == null) throw new NullPointerException(
                "Cannot inject members into a null reference");
        instance.loginType = loginTypeProvider.get();
        instance.userInfo = userInfoProvider.get();
        instance.sessionId = sessionIdProvider.get();
        instance.serverId = serverIdProvider.get();
    }

    public static MembersInjector<SessionInterceptor> create(Provider<com.a.a.a.c_2<String>> loginTypeProvider, Provider<AppSettings> userInfoProvider, Provider<com.a.a.a.c_2<String>> sessionIdProvider, Provider<com.a.a.a.c_2<String>> serverIdProvider) {
        return new SessionInterceptorMembersInjector(loginTypeProvider, userInfoProvider, sessionIdProvider, serverIdProvider);
    }
}
