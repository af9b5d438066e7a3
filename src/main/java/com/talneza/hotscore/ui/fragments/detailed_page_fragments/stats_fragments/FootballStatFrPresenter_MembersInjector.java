/*
 * Gives a FootballStatFrPresenter that already exists its NetworkInteractor. The provider is
 * captured at construction, and injectMembers reads it only after rejecting a null presenter.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootballStatFrPresenter_MembersInjector implements MembersInjector<FootballStatFrPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  public FootballStatFrPresenter_MembersInjector(
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  public static MembersInjector<FootballStatFrPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new FootballStatFrPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(FootballStatFrPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This writes the package-visible field directly, so renaming that field or making it private
    // in the presenter breaks this line.
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
