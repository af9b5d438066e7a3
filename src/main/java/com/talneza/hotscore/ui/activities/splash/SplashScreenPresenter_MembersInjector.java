/*
 * Supplies an existing SplashScreenPresenter with its network interactor, database interactor and
 * loader, each drawn from a Provider stored at construction. injectMembers must run before the
 * presenter reads those fields, and because it sets them directly they must stay non-private and
 * in this package.
 */
package com.talneza.hotscore.ui.activities.splash;

import com.talneza.hotscore.interactors.DbInteractor;
import com.talneza.hotscore.interactors.network.NetworkInteractor;
import com.talneza.hotscore.ui.loader.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenPresenter_MembersInjector implements MembersInjector<SplashScreenPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<DbInteractor> dbInteractorProvider;

  private final Provider<Loader> loaderProvider;

  public SplashScreenPresenter_MembersInjector(
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<DbInteractor> dbInteractorProvider, Provider<Loader> loaderProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<SplashScreenPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<DbInteractor> dbInteractorProvider, Provider<Loader> loaderProvider) {
    // Same as calling the constructor, but returned as the interface type.
    return new SplashScreenPresenter_MembersInjector(networkInteractorProvider, dbInteractorProvider, loaderProvider);
  }

  @Override
  public void injectMembers(SplashScreenPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes a fresh get(), so injecting twice may replace the instances, depending on
    // how each provider is scoped.
    instance.networkInteractor = networkInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
    instance.loader = loaderProvider.get();
  }
}
