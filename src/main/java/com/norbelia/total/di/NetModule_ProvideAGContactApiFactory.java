/*
 * Provides an AGContactApi: the factory keeps only a Retrofit provider, and get() routes that
 * Retrofit through provideAGContactApi, which asks NetModule.INSTANCE for the service and checks
 * it for null.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGContactApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGContactApiFactory implements Provider<AGContactApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGContactApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGContactApi get() {
    return provideAGContactApi(retrofitProvider.get());
  }

  /**
   * Only stores the provider, so no Retrofit is requested until get() is first called; wiring the
   * factory therefore triggers no network setup.
   */
  public static NetModule_ProvideAGContactApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGContactApiFactory(retrofitProvider);
  }

  public static AGContactApi provideAGContactApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGContactApi(retrofit));
  }
}
