/*
 * Supplies an AGApi for dependency injection: get() pulls a Retrofit from the wrapped provider and
 * passes it to the static provideAGApi, which delegates to NetModule's INSTANCE and rejects a null
 * result.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGApiFactory implements Provider<AGApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGApi get() {
    return provideAGApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGApiFactory(retrofitProvider);
  }

  /**
   * Can be called without a factory instance; Preconditions.checkNotNull throws
   * NullPointerException if the module returns null, so callers never receive a null AGApi.
   */
  public static AGApi provideAGApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGApi(retrofit));
  }
}
