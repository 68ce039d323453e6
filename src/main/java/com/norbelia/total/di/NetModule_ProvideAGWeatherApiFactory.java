/*
 * Provides an AGWeatherApi through a two-step chain: the held provider supplies a Retrofit, and
 * provideAGWeatherApi gets the service from NetModule.INSTANCE and ensures it is not null.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGWeatherApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGWeatherApiFactory implements Provider<AGWeatherApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGWeatherApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGWeatherApi get() {
    return provideAGWeatherApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGWeatherApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGWeatherApiFactory(retrofitProvider);
  }

  /**
   * Checks the module's return value with Preconditions.checkNotNull, so a null AGWeatherApi stops
   * here with NullPointerException rather than failing later where it is used.
   */
  public static AGWeatherApi provideAGWeatherApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGWeatherApi(retrofit));
  }
}
