/*
 * Builds an AGBottomApi in two steps: get() obtains a Retrofit from retrofitProvider, then
 * provideAGBottomApi hands it to NetModule.INSTANCE and null-checks the service that comes back.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGBottomApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGBottomApiFactory implements Provider<AGBottomApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGBottomApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here, so each call fetches a Retrofit and asks the module again; any reuse
   * of one AGBottomApi depends on how retrofitProvider and the module behave.
   */
  @Override
  public AGBottomApi get() {
    return provideAGBottomApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGBottomApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGBottomApiFactory(retrofitProvider);
  }

  public static AGBottomApi provideAGBottomApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGBottomApi(retrofit));
  }
}
