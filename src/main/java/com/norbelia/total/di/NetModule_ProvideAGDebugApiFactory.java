/*
 * Yields an AGDebugApi on demand: get() reads a Retrofit from the stored provider, and
 * provideAGDebugApi turns it into the service through NetModule.INSTANCE, failing fast on null.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGDebugApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGDebugApiFactory implements Provider<AGDebugApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGDebugApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGDebugApi get() {
    return provideAGDebugApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGDebugApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGDebugApiFactory(retrofitProvider);
  }

  /**
   * A null from the module makes Preconditions.checkNotNull throw NullPointerException here,
   * before the value can reach an injection site.
   */
  public static AGDebugApi provideAGDebugApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGDebugApi(retrofit));
  }
}
