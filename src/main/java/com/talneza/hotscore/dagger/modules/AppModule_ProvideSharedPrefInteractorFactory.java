/*
 * Supplies the SharedPrefInteractor by calling AppModule.provideSharedPrefInteractor. Nothing is
 * cached here, so each get() runs the module method again.
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.interactors.SharedPrefInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPrefInteractorFactory implements Factory<SharedPrefInteractor> {
  private final AppModule module;

  public AppModule_ProvideSharedPrefInteractorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPrefInteractor get() {
    // A null return fails at this point with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideSharedPrefInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefInteractor> create(AppModule module) {
    return new AppModule_ProvideSharedPrefInteractorFactory(module);
  }
}
