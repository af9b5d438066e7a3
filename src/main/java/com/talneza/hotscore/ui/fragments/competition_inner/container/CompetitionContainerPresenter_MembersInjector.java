/*
 * Gives an existing CompetitionContainerPresenter its app data interactor and header interactor,
 * each pulled from a Provider held since construction. Nothing is resolved until injectMembers
 * runs, and each call resolves both again.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.container;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompetitionContainerPresenter_MembersInjector implements MembersInjector<CompetitionContainerPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  /**
   * Its value goes into the presenter's appHeader field, typed as ApplicationHeaderInteractor.
   */
  private final Provider<ApplicationHeaderInteractor> appHeaderProvider;

  public CompetitionContainerPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.appHeaderProvider = appHeaderProvider;
  }

  public static MembersInjector<CompetitionContainerPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    return new CompetitionContainerPresenter_MembersInjector(appDataInteractorProvider, appHeaderProvider);
  }

  @Override
  public void injectMembers(CompetitionContainerPresenter instance) {
    // A null presenter is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appDataInteractor is written first, so if this get() throws, appHeader keeps whatever value
    // it already had.
    instance.appDataInteractor = appDataInteractorProvider.get();
    instance.appHeader = appHeaderProvider.get();
  }
}
