package com.talneza.hotscore.ui.fragments.favourite_fragments.my_game;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills appDataInteractor and headerInteractor on a MyGameFrPresenter that already exists.
 */
public final class MyGameFrPresenter_MembersInjector implements MembersInjector<MyGameFrPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> headerInteractorProvider;

  public MyGameFrPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
  }

  public static MembersInjector<MyGameFrPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    return new MyGameFrPresenter_MembersInjector(appDataInteractorProvider, headerInteractorProvider);
  }

  @Override
  public void injectMembers(MyGameFrPresenter instance) {
    // Rejecting null first means no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks the providers again, so repeated calls reassign both fields.
    instance.appDataInteractor = appDataInteractorProvider.get();
    instance.headerInteractor = headerInteractorProvider.get();
  }
}
