package com.talneza.hotscore.ui.fragments.standing;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills appDataInteractor and headerInteractor on an existing StandingPresenter.
 */
public final class StandingPresenter_MembersInjector implements MembersInjector<StandingPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> headerInteractorProvider;

  public StandingPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
  }

  public static MembersInjector<StandingPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    return new StandingPresenter_MembersInjector(appDataInteractorProvider, headerInteractorProvider);
  }

  @Override
  public void injectMembers(StandingPresenter instance) {
    // The null check comes first, so no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appDataInteractor is assigned before headerInteractor. If the header get() throws,
    // appDataInteractor is already assigned.
    instance.appDataInteractor = appDataInteractorProvider.get();
    instance.headerInteractor = headerInteractorProvider.get();
  }
}
