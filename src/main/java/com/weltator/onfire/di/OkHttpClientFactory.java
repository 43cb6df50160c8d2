/*
 * Assembles the OkHttpClient by pulling the Application, a SessionInterceptor and a
 * LoggingInterceptor from their providers and passing all three to the module on each get(). The
 * factory holds only these four references and caches no client, so how many clients exist depends
 * on how the component wraps it. A null client from the module is refused with a
 * NullPointerException.
 */
package com.weltator.onfire.di;

import android.app.Application;
import com.weltator.onfire.api.interceptor.LoggingInterceptor;
import com.weltator.onfire.api.interceptor.SessionInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for AppModule.provideOkHttpClient.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider is stored and
   * fails later, when get() calls it.
   */
  public OkHttpClientFactory(AppModule module, Provider<Application> applicationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sessionInterceptorProvider != null;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are asked left to right in argument order before the module runs, so the
    // first failing provider stops the build before the module is reached.
    OkHttpClient provided = module.provideOkHttpClient(applicationProvider.get(), sessionInterceptorProvider.get(), loggingInterceptorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(AppModule module, Provider<Application> applicationProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientFactory(module, applicationProvider, sessionInterceptorProvider, loggingInterceptorProvider);
  }
}
