/*
 * Delivers an AGIntegralApi: get() fetches a Retrofit from retrofitProvider and passes it to
 * provideAGIntegralApi, where NetModule.INSTANCE builds the service and Preconditions rejects a
 * null result.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGIntegralApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGIntegralApiFactory implements Provider<AGIntegralApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGIntegralApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGIntegralApi get() {
    return provideAGIntegralApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGIntegralApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGIntegralApiFactory(retrofitProvider);
  }

  public static AGIntegralApi provideAGIntegralApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGIntegralApi(retrofit));
  }
}
