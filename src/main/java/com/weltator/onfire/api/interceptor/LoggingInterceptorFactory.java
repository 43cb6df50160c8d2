package com.weltator.onfire.api.interceptor;

public enum LoggingInterceptorFactory implements c.a.a_2<LoggingInterceptor> {
    INSTANCE;

    /**
     * Each call builds a new interceptor; only the factory itself is a single instance.
     */
    @Override
    public LoggingInterceptor b() {
        return createInterceptor();
    }

    public LoggingInterceptor createInterceptor() {
        return new LoggingInterceptor();
    }

    public static c.a.a_2<LoggingInterceptor> create() {
        return INSTANCE;
    }
}
