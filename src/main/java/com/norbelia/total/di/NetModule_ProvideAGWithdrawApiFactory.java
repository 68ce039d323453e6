/*
 * Supplies an AGWithdrawApi: get() obtains a Retrofit from retrofitProvider and passes it to
 * provideAGWithdrawApi, which relies on NetModule.INSTANCE to create the service and rejects null.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGWithdrawApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGWithdrawApiFactory implements Provider<AGWithdrawApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGWithdrawApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGWithdrawApi get() {
    return provideAGWithdrawApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGWithdrawApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGWithdrawApiFactory(retrofitProvider);
  }

  /**
   * Skips the provider entirely when a Retrofit is already in hand; every call goes back to the
   * module, and a null result raises NullPointerException.
   */
  public static AGWithdrawApi provideAGWithdrawApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGWithdrawApi(retrofit));
  }
}
