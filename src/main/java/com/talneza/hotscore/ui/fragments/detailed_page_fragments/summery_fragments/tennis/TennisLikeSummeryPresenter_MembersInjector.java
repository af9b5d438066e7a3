/*
 * Sets the networkInteractor field of a TennisLikeSummeryPresenter that already exists. The
 * provider comes in through create or the constructor, and injectMembers reads it once per call,
 * after checking that the presenter is not null.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TennisLikeSummeryPresenter_MembersInjector implements MembersInjector<TennisLikeSummeryPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  public TennisLikeSummeryPresenter_MembersInjector(
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  public static MembersInjector<TennisLikeSummeryPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new TennisLikeSummeryPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(TennisLikeSummeryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field set, so any other dependency the presenter needs must reach it some
    // other way than this injector.
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
