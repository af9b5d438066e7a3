/*
 * Writes a SharedPrefInteractor and a DbInteractor into an existing UserInfoPresenter, taking each
 * from a Provider captured by the constructor or by create.
 */
package com.talneza.hotscore.ui.activities.user_info;

import com.talneza.hotscore.interactors.DbInteractor;
import com.talneza.hotscore.interactors.SharedPrefInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  /**
   * Feeds the presenter's sharedPreferences field; the names differ but the types match.
   */
  private final Provider<SharedPrefInteractor> sharedPreferencesProvider;

  private final Provider<DbInteractor> dbInteractorProvider;

  public UserInfoPresenter_MembersInjector(
      Provider<SharedPrefInteractor> sharedPreferencesProvider,
      Provider<DbInteractor> dbInteractorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dbInteractorProvider = dbInteractorProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<SharedPrefInteractor> sharedPreferencesProvider,
      Provider<DbInteractor> dbInteractorProvider) {
    return new UserInfoPresenter_MembersInjector(sharedPreferencesProvider, dbInteractorProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // Rejects a null presenter before any provider is called, so no dependency is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order is fixed: shared preferences first, then the database interactor.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
  }
}
