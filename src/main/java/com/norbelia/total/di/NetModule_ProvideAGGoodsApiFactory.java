/*
 * Creates an AGGoodsApi whenever get() is called: a Retrofit comes from the stored provider and
 * goes through provideAGGoodsApi, which delegates to NetModule.INSTANCE and rejects null.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGGoodsApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGGoodsApiFactory implements Provider<AGGoodsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGGoodsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGGoodsApi get() {
    return provideAGGoodsApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGGoodsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGGoodsApiFactory(retrofitProvider);
  }

  /**
   * Takes the Retrofit directly, which lets code that already holds one skip the provider; the
   * null check still throws NullPointerException if the module returns null.
   */
  public static AGGoodsApi provideAGGoodsApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGGoodsApi(retrofit));
  }
}
