/*
 * Hands out an AGVipApi: get() passes a Retrofit from the wrapped provider to provideAGVipApi,
 * which asks NetModule.INSTANCE for the service and throws on a null result.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGVipApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGVipApiFactory implements Provider<AGVipApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGVipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGVipApi get() {
    return provideAGVipApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGVipApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGVipApiFactory(retrofitProvider);
  }

  public static AGVipApi provideAGVipApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGVipApi(retrofit));
  }
}
