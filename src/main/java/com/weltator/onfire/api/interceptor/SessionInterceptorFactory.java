package com.weltator.onfire.api.interceptor;

public final class SessionInterceptorFactory implements c.a.a_2<SessionInterceptor> {
    private final c.a_2<SessionInterceptor> membersInjector;

    public SessionInterceptorFactory(c.a_2<SessionInterceptor> membersInjector) {
        // The assert only runs when assertions are enabled. Without them, a null injector fails
        // later inside newInstance().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SessionInterceptor b() {
        return newInstance();
    }

    /**
     * Each call returns a new interceptor whose fields are injected before it is returned.
     */
    public SessionInterceptor newInstance() {
        SessionInterceptor instance = new SessionInterceptor();
        membersInjector.a(instance);
        return instance;
    }

    public static c.a.a_2<SessionInterceptor> create(c.a_2<SessionInterceptor> membersInjector) {
        return new SessionInterceptorFactory(membersInjector);
    }
}
