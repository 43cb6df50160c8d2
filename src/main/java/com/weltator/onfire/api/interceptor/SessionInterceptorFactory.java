/*
 * Dagger factory that builds a new SessionInterceptor on every get() and runs the members injector
 * on it before returning it, so callers never receive an instance whose preference fields are
 * still null.
 */
package com.weltator.onfire.api.interceptor;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SessionInterceptorFactory implements Factory<SessionInterceptor> {
    private final MembersInjector<SessionInterceptor> membersInjector;

    public SessionInterceptorFactory(MembersInjector<SessionInterceptor> membersInjector) {
        // The assert runs only when assertions are enabled. Otherwise a null injector is stored
        // and fails later, inside newInstance().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SessionInterceptor get() {
        return newInstance();
    }

    public SessionInterceptor newInstance() {
        SessionInterceptor instance = new SessionInterceptor();
        // Injection has to happen here, before the instance is handed out, because intercept()
        // dereferences all four fields.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SessionInterceptor> create(MembersInjector<SessionInterceptor> membersInjector) {
        return new SessionInterceptorFactory(membersInjector);
    }
}
