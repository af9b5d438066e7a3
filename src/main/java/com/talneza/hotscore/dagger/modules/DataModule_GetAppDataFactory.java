/*
 * Hands out AppData from DataModule.getAppData and keeps no instance between calls.
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.interactors.data.AppData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_GetAppDataFactory implements Factory<AppData> {
  private final DataModule module;

  public DataModule_GetAppDataFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AppData get() {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.getAppData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppData> create(DataModule module) {
    return new DataModule_GetAppDataFactory(module);
  }
}
