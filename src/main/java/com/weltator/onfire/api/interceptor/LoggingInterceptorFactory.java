/*
 * Enum-singleton Dagger factory: create() always returns the one INSTANCE, while get() builds a
 * new LoggingInterceptor on every call.
 */
package com.weltator.onfire.api.interceptor;

import dagger.internal.Factory;

public enum LoggingInterceptorFactory implements Factory<LoggingInterceptor> {
    INSTANCE;

    @Override
    public LoggingInterceptor get() {
        return createInterceptor();
    }

    public LoggingInterceptor createInterceptor() {
        return new LoggingInterceptor();
    }

    public static Factory<LoggingInterceptor> create() {
        return INSTANCE;
    }
}
