/*
 * Supplies the DbInteractor by calling DbModule.getDbInteractor. Each get() asks the module again,
 * since no instance is held here.
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.interactors.DbInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_GetDbInteractorFactory implements Factory<DbInteractor> {
  private final DbModule module;

  public DbModule_GetDbInteractorFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public DbInteractor get() {
    // A null return becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.getDbInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbInteractor> create(DbModule module) {
    return new DbModule_GetDbInteractorFactory(module);
  }
}
