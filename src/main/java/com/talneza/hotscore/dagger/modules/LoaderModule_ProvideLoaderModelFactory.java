/*
 * Supplies the Loader through LoaderModule.provideLoaderModel, calling the module afresh on each
 * get().
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.ui.loader.Loader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoaderModule_ProvideLoaderModelFactory implements Factory<Loader> {
  private final LoaderModule module;

  public LoaderModule_ProvideLoaderModelFactory(LoaderModule module) {
    this.module = module;
  }

  @Override
  public Loader get() {
    // A null Loader from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideLoaderModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Loader> create(LoaderModule module) {
    return new LoaderModule_ProvideLoaderModelFactory(module);
  }
}
