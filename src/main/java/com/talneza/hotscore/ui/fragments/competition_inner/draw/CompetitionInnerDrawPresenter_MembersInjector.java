/*
 * Injects an app data interactor and a header interactor into an existing
 * CompetitionInnerDrawPresenter, with the same two provider types and field names as the container
 * presenter's injector. Both Providers are stored once and queried on each injectMembers call, in
 * a fixed order.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.draw;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompetitionInnerDrawPresenter_MembersInjector implements MembersInjector<CompetitionInnerDrawPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> appHeaderProvider;

  public CompetitionInnerDrawPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.appHeaderProvider = appHeaderProvider;
  }

  /**
   * Argument order matches the constructor; the distinct type parameters keep the two providers
   * from being swapped unnoticed.
   */
  public static MembersInjector<CompetitionInnerDrawPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    return new CompetitionInnerDrawPresenter_MembersInjector(appDataInteractorProvider, appHeaderProvider);
  }

  @Override
  public void injectMembers(CompetitionInnerDrawPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appDataInteractor is written before appHeader, so a failure in this first get() leaves
    // appHeader untouched.
    instance.appDataInteractor = appDataInteractorProvider.get();
    instance.appHeader = appHeaderProvider.get();
  }
}
