/*
 * Fills two fields of a FootballLineupPresenter that already exists, a NetworkInteractor and a
 * Loader, each from its own provider. Both providers are stored when the injector is built.
 * injectMembers then reads both providers in turn for the given presenter.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup;

import com.talneza.hotscore.interactors.network.NetworkInteractor;
import com.talneza.hotscore.ui.loader.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootballLineupPresenter_MembersInjector implements MembersInjector<FootballLineupPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<Loader> loaderProvider;

  public FootballLineupPresenter_MembersInjector(
      Provider<NetworkInteractor> networkInteractorProvider, Provider<Loader> loaderProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<FootballLineupPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider, Provider<Loader> loaderProvider) {
    return new FootballLineupPresenter_MembersInjector(networkInteractorProvider, loaderProvider);
  }

  @Override
  public void injectMembers(FootballLineupPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in this order, so if the NetworkInteractor provider throws, loader
    // stays unset; if the Loader provider throws, networkInteractor has already been assigned.
    instance.networkInteractor = networkInteractorProvider.get();
    instance.loader = loaderProvider.get();
  }
}
