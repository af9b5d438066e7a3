/*
 * Sets the single appDataInteractor field of an existing DrawDataPresenter from a Provider
 * supplied to the constructor or to create; the provider is called once per injectMembers call.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.draw;

import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawDataPresenter_MembersInjector implements MembersInjector<DrawDataPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  public DrawDataPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
  }

  public static MembersInjector<DrawDataPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider) {
    return new DrawDataPresenter_MembersInjector(appDataInteractorProvider);
  }

  @Override
  public void injectMembers(DrawDataPresenter instance) {
    // Throws before calling the provider when the presenter is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct write, so the field must be reachable from this package.
    instance.appDataInteractor = appDataInteractorProvider.get();
  }
}
