/*
 * Sets the networkInteractor field of a NewsPresenter that already exists. The injector keeps the
 * provider it was built with, and it reads that provider once per injectMembers call.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.news;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  public NewsPresenter_MembersInjector(Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new NewsPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // The check runs first, so a null presenter throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
