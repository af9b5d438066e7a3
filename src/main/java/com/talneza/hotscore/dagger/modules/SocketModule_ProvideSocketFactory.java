/*
 * Produces the SocketInteractor by calling SocketModule.provideSocket with the Android Application
 * taken from its provider. The Application is fetched on each get() call.
 */
package com.talneza.hotscore.dagger.modules;

import android.app.Application;

import com.talneza.hotscore.interactors.sockets.SocketInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketModule_ProvideSocketFactory implements Factory<SocketInteractor> {
  private final SocketModule module;

  private final Provider<Application> applicationProvider;

  public SocketModule_ProvideSocketFactory(SocketModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SocketInteractor get() {
    // If the Application provider throws, provideSocket never runs. A null SocketInteractor fails
    // here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSocket(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<SocketInteractor> create(SocketModule module, Provider<Application> applicationProvider) {
    return new SocketModule_ProvideSocketFactory(module, applicationProvider);
  }
}
