package com.talneza.hotscore.ui.fragments.division_innner;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three interactor fields on a DivisionInnerPresenter that already exists. It never
 * constructs the presenter itself.
 */
public final class DivisionInnerPresenter_MembersInjector implements MembersInjector<DivisionInnerPresenter> {
  private final Provider<AppDataInteractor> dataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> headerInteractorProvider;

  private final Provider<FavouriteInteractor> favouriteInteractorProvider;

  public DivisionInnerPresenter_MembersInjector(
      Provider<AppDataInteractor> dataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider,
      Provider<FavouriteInteractor> favouriteInteractorProvider) {
    this.dataInteractorProvider = dataInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
    this.favouriteInteractorProvider = favouriteInteractorProvider;
  }

  public static MembersInjector<DivisionInnerPresenter> create(
      Provider<AppDataInteractor> dataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider,
      Provider<FavouriteInteractor> favouriteInteractorProvider) {
    return new DivisionInnerPresenter_MembersInjector(
        dataInteractorProvider, headerInteractorProvider, favouriteInteractorProvider);
  }

  @Override
  public void injectMembers(DivisionInnerPresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order. If one get() throws, the fields assigned before it stay
    // set.
    instance.dataInteractor = dataInteractorProvider.get();
    instance.headerInteractor = headerInteractorProvider.get();
    instance.favouriteInteractor = favouriteInteractorProvider.get();
  }
}
