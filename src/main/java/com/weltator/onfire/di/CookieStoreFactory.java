/*
 * Builds the PersistentCookieStore by handing the Application from applicationProvider to the
 * module once per get() call. No store is cached here, so whether callers share one store depends
 * on how the component wraps this factory.
 */
package com.weltator.onfire.di;

import android.app.Application;
import com.weltator.onfire.api.PersistentCookieStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideCookieStore.
 */
public final class CookieStoreFactory implements Factory<PersistentCookieStore> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The asserts run only when assertions are enabled; without them a null provider is stored and
   * fails only when get() first dereferences it.
   */
  public CookieStoreFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersistentCookieStore get() {
    PersistentCookieStore provided = module.provideCookieStore(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PersistentCookieStore> create(AppModule module, Provider<Application> applicationProvider) {
    return new CookieStoreFactory(module, applicationProvider);
  }
}
