/*
 * Supplies the ApplicationHeaderInteractor by calling AppModule.provideApplicationHeader. The
 * factory keeps no result of its own, so every get() call reaches the module method again.
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationHeaderFactory implements Factory<ApplicationHeaderInteractor> {
  private final AppModule module;

  public AppModule_ProvideApplicationHeaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationHeaderInteractor get() {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideApplicationHeader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationHeaderInteractor> create(AppModule module) {
    return new AppModule_ProvideApplicationHeaderFactory(module);
  }
}
