/*
 * Builds the OkHttp cache by getting the Application from applicationProvider and passing it to
 * NetModule.provideHttpCach; a null result throws NullPointerException.
 */
package com.talneza.hotscore.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideHttpCachFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideHttpCachFactory(NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched on each get() rather than in the constructor, so building the
    // factory never resolves it.
    return Preconditions.checkNotNull(
        module.provideHttpCach(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpCachFactory(module, applicationProvider);
  }
}
