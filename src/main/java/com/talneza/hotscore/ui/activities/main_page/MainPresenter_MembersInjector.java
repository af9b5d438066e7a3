/*
 * Injects five dependencies into an existing MainPresenter. The constructor or create stores one
 * Provider per field, and injectMembers later pulls a value from each and writes it straight into
 * the presenter's fields. No provider is consulted until injectMembers runs, so a null provider
 * passed in only surfaces then, as a NullPointerException from get().
 */
package com.talneza.hotscore.ui.activities.main_page;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppData;
import com.talneza.hotscore.interactors.data.AppDataInteractor;
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor;
import com.talneza.hotscore.ui.loader.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<FavouriteInteractor> favouriteInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> headerInteractorProvider;

  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<AppData> appDataProvider;

  private final Provider<Loader> loaderInteractorProvider;

  public MainPresenter_MembersInjector(
      Provider<FavouriteInteractor> favouriteInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider,
      Provider<AppDataInteractor> appDataInteractorProvider, Provider<AppData> appDataProvider,
      Provider<Loader> loaderInteractorProvider) {
    this.favouriteInteractorProvider = favouriteInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.appDataProvider = appDataProvider;
    this.loaderInteractorProvider = loaderInteractorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; each provider has a distinct
   * type parameter, so passing two of them in the wrong order fails to compile.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<FavouriteInteractor> favouriteInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider,
      Provider<AppDataInteractor> appDataInteractorProvider, Provider<AppData> appDataProvider,
      Provider<Loader> loaderInteractorProvider) {
    return new MainPresenter_MembersInjector(favouriteInteractorProvider, headerInteractorProvider,
        appDataInteractorProvider, appDataProvider, loaderInteractorProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null presenter is rejected before any of the five providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order; if one get() throws, the fields before it are already
    // set and the rest keep their old values.
    instance.favouriteInteractor = favouriteInteractorProvider.get();
    instance.headerInteractor = headerInteractorProvider.get();
    instance.appDataInteractor = appDataInteractorProvider.get();
    instance.appData = appDataProvider.get();
    instance.loaderInteractor = loaderInteractorProvider.get();
  }
}
