package com.talneza.hotscore.ui.fragments.standing_inner.tournament;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an existing StandingTournamentInnerPresenter. Its header field is appHeader, not
 * headerInteractor as on other presenters.
 */
public final class StandingTournamentInnerPresenter_MembersInjector
    implements MembersInjector<StandingTournamentInnerPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> appHeaderProvider;

  public StandingTournamentInnerPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.appHeaderProvider = appHeaderProvider;
  }

  public static MembersInjector<StandingTournamentInnerPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    return new StandingTournamentInnerPresenter_MembersInjector(
        appDataInteractorProvider, appHeaderProvider);
  }

  @Override
  public void injectMembers(StandingTournamentInnerPresenter instance) {
    // Throws on null before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appDataInteractor is set before appHeader. A throwing appHeaderProvider.get() leaves only
    // the first field assigned.
    instance.appDataInteractor = appDataInteractorProvider.get();
    instance.appHeader = appHeaderProvider.get();
  }
}
