/*
 * Gives a PredictionPresenter that already exists its NetworkInteractor. The caller builds the
 * injector through create or the constructor, then calls injectMembers, which asks the stored
 * provider for a value each time.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionPresenter_MembersInjector implements MembersInjector<PredictionPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  public PredictionPresenter_MembersInjector(
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  /**
   * Has the same effect as the constructor, but is typed as the MembersInjector interface, so
   * callers need not name this class.
   */
  public static MembersInjector<PredictionPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new PredictionPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(PredictionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
