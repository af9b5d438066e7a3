package com.talneza.hotscore.ui.fragments.menu.sport;

import com.talneza.hotscore.interactors.DbInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only dbInteractor is injected into SportMenuFrPresenter.
 */
public final class SportMenuFrPresenter_MembersInjector
    implements MembersInjector<SportMenuFrPresenter> {
  private final Provider<DbInteractor> dbInteractorProvider;

  public SportMenuFrPresenter_MembersInjector(Provider<DbInteractor> dbInteractorProvider) {
    this.dbInteractorProvider = dbInteractorProvider;
  }

  public static MembersInjector<SportMenuFrPresenter> create(
      Provider<DbInteractor> dbInteractorProvider) {
    return new SportMenuFrPresenter_MembersInjector(dbInteractorProvider);
  }

  @Override
  public void injectMembers(SportMenuFrPresenter instance) {
    // Fails on null before dbInteractorProvider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reassigned on every call.
    instance.dbInteractor = dbInteractorProvider.get();
  }
}
