/*
 * Supplies the Application by calling the module's provider method on every get(), with no caching
 * in this class, and fails fast with a NullPointerException if the module returns null; create()
 * only wraps the constructor.
 */
package com.weltator.onfire.di;

import android.app.Application;
import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideApplication.
 */
public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    Application provided = module.provideApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
