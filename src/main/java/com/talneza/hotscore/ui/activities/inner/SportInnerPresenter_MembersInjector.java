/*
 * Fills the network, database, socket and loader fields of an existing SportInnerPresenter, using
 * one Provider per field. The presenter is created elsewhere and injectMembers only assigns its
 * fields, so they stay unset until injectMembers runs. The providers are resolved at injection
 * time, not when this injector is built.
 */
package com.talneza.hotscore.ui.activities.inner;

import com.talneza.hotscore.interactors.DbInteractor;
import com.talneza.hotscore.interactors.network.NetworkInteractor;
import com.talneza.hotscore.interactors.sockets.SocketInteractor;
import com.talneza.hotscore.ui.loader.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportInnerPresenter_MembersInjector implements MembersInjector<SportInnerPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<DbInteractor> dbInteractorProvider;

  private final Provider<SocketInteractor> socketInteractorProvider;

  private final Provider<Loader> loaderProvider;

  public SportInnerPresenter_MembersInjector(Provider<NetworkInteractor> networkInteractorProvider, Provider<DbInteractor> dbInteractorProvider, Provider<SocketInteractor> socketInteractorProvider, Provider<Loader> loaderProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
    this.socketInteractorProvider = socketInteractorProvider;
    this.loaderProvider = loaderProvider;
  }

  /**
   * Static entry point that mirrors the constructor and its argument order.
   */
  public static MembersInjector<SportInnerPresenter> create(Provider<NetworkInteractor> networkInteractorProvider, Provider<DbInteractor> dbInteractorProvider, Provider<SocketInteractor> socketInteractorProvider, Provider<Loader> loaderProvider) {
    return new SportInnerPresenter_MembersInjector(networkInteractorProvider, dbInteractorProvider, socketInteractorProvider, loaderProvider);
  }

  @Override
  public void injectMembers(SportInnerPresenter instance) {
    // A null target fails fast, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they cannot be private. They are set in this order, and
    // if one provider throws, the fields after it keep their previous values.
    instance.networkInteractor = networkInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
    instance.socketInteractor = socketInteractorProvider.get();
    instance.loader = loaderProvider.get();
  }
}
