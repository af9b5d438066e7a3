package com.talneza.hotscore.ui.fragments.live;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns dataInteractor and headerInteractor on a LiveGamePresenter created elsewhere.
 */
public final class LiveGamePresenter_MembersInjector implements MembersInjector<LiveGamePresenter> {
  private final Provider<AppDataInteractor> dataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> headerInteractorProvider;

  public LiveGamePresenter_MembersInjector(
      Provider<AppDataInteractor> dataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    this.dataInteractorProvider = dataInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
  }

  /**
   * Equivalent to the public constructor.
   */
  public static MembersInjector<LiveGamePresenter> create(
      Provider<AppDataInteractor> dataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    return new LiveGamePresenter_MembersInjector(dataInteractorProvider, headerInteractorProvider);
  }

  @Override
  public void injectMembers(LiveGamePresenter instance) {
    // Null targets throw before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The data field is assigned before the header field. A failing header get() leaves
    // dataInteractor already set.
    instance.dataInteractor = dataInteractorProvider.get();
    instance.headerInteractor = headerInteractorProvider.get();
  }
}
