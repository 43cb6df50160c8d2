/*
 * Returns the ArticleDatabase by calling the module with no arguments on every get(). The factory
 * itself caches nothing, and a null from the module is turned into a NullPointerException before
 * any caller sees it.
 */
package com.weltator.onfire.di;

import com.weltator.onfire.database.ArticleDatabase;
import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideDatabase.
 */
public final class DatabaseFactory implements Factory<ArticleDatabase> {
  private final AppModule module;

  public DatabaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArticleDatabase get() {
    ArticleDatabase provided = module.provideDatabase();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ArticleDatabase> create(AppModule module) {
    return new DatabaseFactory(module);
  }
}
