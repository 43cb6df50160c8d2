package com.weltator.onfire.api.interceptor;

import com.weltator.onfire.api.AppSettings;

public final class SessionInterceptorMembersInjector implements c.a_2<SessionInterceptor> {
    private final d.a.a_2<com.a.a.a.c_2<String>> loginTypeProvider;
    private final d.a.a_2<AppSettings> userInfoProvider;
    private final d.a.a_2<com.a.a.a.c_2<String>> sessionIdProvider;
    private final d.a.a_2<com.a.a.a.c_2<String>> serverIdProvider;

    public SessionInterceptorMembersInjector(d.a.a_2<com.a.a.a.c_2<String>> loginTypeProvider, d.a.a_2<AppSettings> userInfoProvider, d.a.a_2<com.a.a.a.c_2<String>> sessionIdProvider, d.a.a_2<com.a.a.a.c_2<String>> serverIdProvider) {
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
    public void a(SessionInterceptor instance) {
        if (instance == null) throw new NullPointerException(
                "Cannot inject members into a null reference");
        instance.loginType = loginTypeProvider.b();
        instance.userInfo = userInfoProvider.b();
        instance.sessionId = sessionIdProvider.b();
        instance.serverId = serverIdProvider.b();
    }

    public static c.a_2<SessionInterceptor> create(d.a.a_2<com.a.a.a.c_2<String>> loginTypeProvider, d.a.a_2<AppSettings> userInfoProvider, d.a.a_2<com.a.a.a.c_2<String>> sessionIdProvider, d.a.a_2<com.a.a.a.c_2<String>> serverIdProvider) {
        return new SessionInterceptorMembersInjector(loginTypeProvider, userInfoProvider, sessionIdProvider, serverIdProvider);
    }
}
