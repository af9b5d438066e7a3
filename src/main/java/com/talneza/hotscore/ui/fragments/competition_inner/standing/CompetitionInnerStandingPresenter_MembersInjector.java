/*
 * Fills the appDataInteractor field of a CompetitionInnerStandingPresenter that already exists,
 * through Dagger's MembersInjector contract. A caller builds the injector once with create or the
 * constructor, then calls injectMembers on each presenter, and the provider is asked for a value
 * only at that point.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.standing;

import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompetitionInnerStandingPresenter_MembersInjector implements MembersInjector<CompetitionInnerStandingPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public CompetitionInnerStandingPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  public static MembersInjector<CompetitionInnerStandingPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider) {
    return new CompetitionInnerStandingPresenter_MembersInjector(appDataInteractorProvider);
  }

  @Override
  public void injectMembers(CompetitionInnerStandingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so the presenter must be in this package and keep the field
    // non-private, or this line stops compiling.
    instance.appDataInteractor = appDataInteractorProvider.get();
  }
}
