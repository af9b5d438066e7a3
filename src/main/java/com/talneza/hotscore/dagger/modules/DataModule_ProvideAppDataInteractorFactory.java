/*
 * Builds the AppDataInteractor from six collaborators. On each get() it pulls one instance from
 * every Provider and passes them to DataModule.provideAppDataInteractor, then rejects a null
 * result. The constructor only stores the providers, so no dependency is looked up until get()
 * runs.
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.interactors.DbInteractor;
import com.talneza.hotscore.interactors.data.AppData;
import com.talneza.hotscore.interactors.data.AppDataInteractor;
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor;
import com.talneza.hotscore.interactors.network.NetworkInteractor;
import com.talneza.hotscore.interactors.sockets.SocketInteractor;
import com.talneza.hotscore.ui.loader.Loader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppDataInteractorFactory implements Factory<AppDataInteractor> {
  private final DataModule module;

  /**
   * Each Provider field is read only inside get(). Whether repeated get() calls share instances
   * depends on those providers, not on this class.
   */
  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<DbInteractor> dbInteractorProvider;

  private final Provider<SocketInteractor> socketInteractorProvider;

  private final Provider<FavouriteInteractor> favouriteInteractorProvider;

  private final Provider<AppData> appDataProvider;

  private final Provider<Loader> loaderProvider;

  /**
   * The constructor makes no null checks. A null provider shows up only as a NullPointerException
   * the first time get() calls it.
   */
  public DataModule_ProvideAppDataInteractorFactory(DataModule module, Provider<NetworkInteractor> networkInteractorProvider, Provider<DbInteractor> dbInteractorProvider, Provider<SocketInteractor> socketInteractorProvider, Provider<FavouriteInteractor> favouriteInteractorProvider, Provider<AppData> appDataProvider, Provider<Loader> loaderProvider) {
    this.module = module;
    this.networkInteractorProvider = networkInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
    this.socketInteractorProvider = socketInteractorProvider;
    this.favouriteInteractorProvider = favouriteInteractorProvider;
    this.appDataProvider = appDataProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public AppDataInteractor get() {
    // Arguments are resolved left to right, network first and loader last, matching the parameter
    // order of provideAppDataInteractor. If any provider throws, the module method is never
    // called.
    return Preconditions.checkNotNull(
        module.provideAppDataInteractor(networkInteractorProvider.get(), dbInteractorProvider.get(), socketInteractorProvider.get(), favouriteInteractorProvider.get(), appDataProvider.get(), loaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments in the same order as the constructor.
   */
  public static Factory<AppDataInteractor> create(DataModule module, Provider<NetworkInteractor> networkInteractorProvider, Provider<DbInteractor> dbInteractorProvider, Provider<SocketInteractor> socketInteractorProvider, Provider<FavouriteInteractor> favouriteInteractorProvider, Provider<AppData> appDataProvider, Provider<Loader> loaderProvider) {
    return new DataModule_ProvideAppDataInteractorFactory(module, networkInteractorProvider, dbInteractorProvider, socketInteractorProvider, favouriteInteractorProvider, appDataProvider, loaderProvider);
  }
}
