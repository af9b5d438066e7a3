/*
 * Supplies an H2HInnerPresenter that already exists with its NetworkInteractor. Building the
 * injector only stores a provider, and injectMembers applies it to one presenter at a time.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H2HInnerPresenter_MembersInjector implements MembersInjector<H2HInnerPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  /**
   * Only keeps the provider, so no NetworkInteractor is created until injectMembers runs.
   */
  public H2HInnerPresenter_MembersInjector(
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  public static MembersInjector<H2HInnerPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new H2HInnerPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(H2HInnerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
