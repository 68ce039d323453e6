/*
 * Supplies an AGExpressApi by chaining the held Retrofit provider into provideAGExpressApi, which
 * obtains the service from NetModule.INSTANCE and null-checks it before returning.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGExpressApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGExpressApiFactory implements Provider<AGExpressApi> {
  /**
   * The factory's only state; it is queried once per get() call, so one factory instance can serve
   * repeated lookups.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGExpressApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGExpressApi get() {
    return provideAGExpressApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGExpressApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGExpressApiFactory(retrofitProvider);
  }

  public static AGExpressApi provideAGExpressApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGExpressApi(retrofit));
  }
}
