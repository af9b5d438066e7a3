/*
 * Injects an AppDataInteractor and an ApplicationHeaderInteractor into an existing
 * AllDivisionPresenter. The two Providers are kept from construction and asked for values only
 * inside injectMembers, with one get() per field per call.
 */
package com.talneza.hotscore.ui.fragments.all_divisions;

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppDataInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllDivisionPresenter_MembersInjector implements MembersInjector<AllDivisionPresenter> {
  private final Provider<AppDataInteractor> appDataInteractorProvider;

  private final Provider<ApplicationHeaderInteractor> headerInteractorProvider;

  public AllDivisionPresenter_MembersInjector(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    this.appDataInteractorProvider = appDataInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
  }

  public static MembersInjector<AllDivisionPresenter> create(
      Provider<AppDataInteractor> appDataInteractorProvider,
      Provider<ApplicationHeaderInteractor> headerInteractorProvider) {
    return new AllDivisionPresenter_MembersInjector(appDataInteractorProvider, headerInteractorProvider);
  }

  @Override
  public void injectMembers(AllDivisionPresenter instance) {
    // A null target throws a NullPointerException with a fixed message, and no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct field writes need the presenter's fields to stay non-private and in this
    // package; renaming either field breaks this class.
    instance.appDataInteractor = appDataInteractorProvider.get();
    instance.headerInteractor = headerInteractorProvider.get();
  }
}
