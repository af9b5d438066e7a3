/*
 * Fills three fields of a FootballLikeSummeryFrPresenter that already exists: a NetworkInteractor,
 * a Loader and a SocketInteractor. Each field comes from its own provider, stored when the
 * injector is built. injectMembers rejects a null presenter first, then reads the three providers
 * one after another and assigns each result.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal;

import com.talneza.hotscore.interactors.network.NetworkInteractor;
import com.talneza.hotscore.interactors.sockets.SocketInteractor;
import com.talneza.hotscore.ui.loader.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootballLikeSummeryFrPresenter_MembersInjector implements MembersInjector<FootballLikeSummeryFrPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<Loader> loaderProvider;

  private final Provider<SocketInteractor> socketInteractorProvider;

  /**
   * Keeps the three providers without calling any of them, so building this injector creates none
   * of the dependencies.
   */
  public FootballLikeSummeryFrPresenter_MembersInjector(
      Provider<NetworkInteractor> networkInteractorProvider, Provider<Loader> loaderProvider,
      Provider<SocketInteractor> socketInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
    this.loaderProvider = loaderProvider;
    this.socketInteractorProvider = socketInteractorProvider;
  }

  public static MembersInjector<FootballLikeSummeryFrPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider, Provider<Loader> loaderProvider,
      Provider<SocketInteractor> socketInteractorProvider) {
    return new FootballLikeSummeryFrPresenter_MembersInjector(networkInteractorProvider, loaderProvider, socketInteractorProvider);
  }

  @Override
  public void injectMembers(FootballLikeSummeryFrPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order: network, then loader, then socket. A provider that throws
    // leaves every later field unset while earlier ones stay assigned, so a partly injected
    // presenter is possible.
    instance.networkInteractor = networkInteractorProvider.get();
    instance.loader = loaderProvider.get();
    instance.socketInteractor = socketInteractorProvider.get();
  }
}
