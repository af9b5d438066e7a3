/*
 * Fills the appDataInteractor field of an existing StandingDataPresenter with whatever its stored
 * Provider returns, once per injectMembers call.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.standing;

import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingDataPresenter_MembersInjector implements MembersInjector<StandingDataPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public StandingDataPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  public static MembersInjector<StandingDataPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider) {
    // Static factory equivalent to the constructor, typed as the MembersInjector interface.
    return new StandingDataPresenter_MembersInjector(appDataInteractorProvider);
  }

  @Override
  public void injectMembers(StandingDataPresenter instance) {
    // A null presenter throws here and the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appDataInteractor = appDataInteractorProvider.get();
  }
}
