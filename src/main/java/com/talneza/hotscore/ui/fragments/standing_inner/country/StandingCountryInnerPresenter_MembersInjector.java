package com.talneza.hotscore.ui.fragments.standing_inner.country;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an existing StandingCountryInnerPresenter. Its header field is appHeader, not
 * headerInteractor as on other presenters.
 */
public final class StandingCountryInnerPresenter_MembersInjector
    implements MembersInjector<StandingCountryInnerPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> appHeaderProvider;

  public StandingCountryInnerPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.appHeaderProvider = appHeaderProvider;
  }

  public static MembersInjector<StandingCountryInnerPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> appHeaderProvider) {
    return new StandingCountryInnerPresenter_MembersInjector(
        appDataInteractorProvider, appHeaderProvider);
  }

  @Override
  public void injectMembers(StandingCountryInnerPresenter instance) {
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
