/*
 * Sets the networkInteractor field of an H2HPresenter that already exists. The injector is built
 * with a provider, and injectMembers later reads that provider for each presenter passed in.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H2HPresenter_MembersInjector implements MembersInjector<H2HPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  public H2HPresenter_MembersInjector(Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  public static MembersInjector<H2HPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new H2HPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(H2HPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injectMembers call, so whether two presenters share one NetworkInteractor
    // depends on how that binding is scoped, not on this class.
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
