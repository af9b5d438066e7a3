/*
 * Produces the NetworkInteractor by calling NetModule.networkInteractor with a Retrofit instance
 * from its provider. Retrofit is fetched on every get() call, so the interactor is built on
 * whatever that provider returns at that moment.
 */
package com.talneza.hotscore.dagger.modules;

import com.talneza.hotscore.interactors.network.NetworkInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_NetworkInteractorFactory implements Factory<NetworkInteractor> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_NetworkInteractorFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkInteractor get() {
    // If the Retrofit provider throws, the module is never called. A null interactor fails with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.networkInteractor(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkInteractor> create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_NetworkInteractorFactory(module, retrofitProvider);
  }
}
