/*
 * Sets the appDataInteractor field on a TopScorerPresenter that already exists. The injector holds
 * one AppDataInteractor provider from construction, and each injectMembers call pulls a value from
 * it.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.top_scorer;

import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopScorerPresenter_MembersInjector implements MembersInjector<TopScorerPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public TopScorerPresenter_MembersInjector(Provider<AppDataInteractor> appDataInteractorProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  public static MembersInjector<TopScorerPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider) {
    return new TopScorerPresenter_MembersInjector(appDataInteractorProvider);
  }

  @Override
  public void injectMembers(TopScorerPresenter instance) {
    // A null presenter fails here with a NullPointerException before the provider is ever asked
    // for an AppDataInteractor.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appDataInteractor = appDataInteractorProvider.get();
  }
}
