/*
 * Produces the AGLogApi that CrashHandler_MembersInjector can inject: get() takes a Retrofit from
 * the provider and provideAGLogApi obtains the service from NetModule.INSTANCE, checking it for
 * null.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGLogApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetModule_ProvideAGLogApiFactory implements Provider<AGLogApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGLogApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGLogApi get() {
    return provideAGLogApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGLogApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGLogApiFactory(retrofitProvider);
  }

  /**
   * Static so it can be called without a factory; a null from the module surfaces as
   * NullPointerException thrown by checkNotNull.
   */
  public static AGLogApi provideAGLogApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideAGLogApi(retrofit));
  }
}
