/*
 * Supplies an AGReceiptApi: the stored Retrofit provider feeds provideAGReceiptApi on every get()
 * call, and that method relies on NetModule.INSTANCE for the service and null-checks it.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGReceiptApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGReceiptApiFactory implements Provider<AGReceiptApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGReceiptApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGReceiptApi get() {
    return provideAGReceiptApi(retrofitProvider.get());
  }

  /**
   * Construction is deferred work only; the provider is saved and not called, so a failure while
   * building Retrofit appears at get(), not here.
   */
  public static NetModule_ProvideAGReceiptApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGReceiptApiFactory(retrofitProvider);
  }

  public static AGReceiptApi provideAGReceiptApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGReceiptApi(retrofit));
  }
}
