/*
 * Produces the FavouriteInteractor by calling FavouriteModule.provideFavouriteChangeSubject with a
 * DbInteractor taken from its provider. The database dependency is resolved on every get() call,
 * not when the factory is built.
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.interactors.DbInteractor;
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteModule_ProvideFavouriteChangeSubjectFactory implements Factory<FavouriteInteractor> {
  private final FavouriteModule module;

  private final Provider<DbInteractor> dbInteractorProvider;

  public FavouriteModule_ProvideFavouriteChangeSubjectFactory(FavouriteModule module, Provider<DbInteractor> dbInteractorProvider) {
    this.module = module;
    this.dbInteractorProvider = dbInteractorProvider;
  }

  @Override
  public FavouriteInteractor get() {
    // The DbInteractor is fetched first; if its provider throws, the module method is never
    // reached. A null result from the module fails with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFavouriteChangeSubject(dbInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<FavouriteInteractor> create(FavouriteModule module, Provider<DbInteractor> dbInteractorProvider) {
    return new FavouriteModule_ProvideFavouriteChangeSubjectFactory(module, dbInteractorProvider);
  }
}
