/*
 * Fills the network interactor field of an existing LoginPresenter from a Provider held since
 * construction, through Dagger's MembersInjector contract.
 */
package com.talneza.hotscore.ui.activities.login;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<NetworkInteractor> networkInteractorProvider;

  public LoginPresenter_MembersInjector(Provider<NetworkInteractor> networkInteractorProvider) {
    this.networkInteractorProvider = networkInteractorProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new LoginPresenter_MembersInjector(networkInteractorProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null target fails fast here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay visible to this package; get() runs again on
    // every call.
    instance.networkInteractor = networkInteractorProvider.get();
  }
}
