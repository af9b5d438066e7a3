/*
 * Provides NetModule's HttpLoggingInterceptor to the graph and throws NullPointerException if the
 * module returns null.
 */
package com.talneza.hotscore.dagger.modules;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideLoggingInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The module method constructs a new interceptor per call, so without a caching wrapper each
    // get() yields a fresh one.
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetModule module) {
    return new NetModule_ProvideLoggingInterceptorFactory(module);
  }
}
