/*
 * Sets the networkInteractor field of a VideoPresenter that already exists. The injector stores
 * one provider, and it hands a value from it to each presenter passed to injectMembers.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.video;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPresenter_MembersInjector implements MembersInjector<VideoPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  public VideoPresenter_MembersInjector(Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  public static MembersInjector<VideoPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new VideoPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(VideoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get call happens per injection, so injecting the same presenter twice replaces the
    // field with whatever the provider returns then.
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
