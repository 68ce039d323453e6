/*
 * Fills the agApi field of an already-built CrashHandler: injectMembers fetches an AGLogApi from
 * the stored provider and hands it to the static injectAgApi, which assigns the field directly.
 */
package com.norbelia.total.hander;

import com.norbelia.total.interfacee.net.AGLogApi;

import qd.MembersInjector;

import ye.Provider;

public final class CrashHandler_MembersInjector implements MembersInjector<CrashHandler> {
  private final Provider<AGLogApi> agApiProvider;

  public CrashHandler_MembersInjector(Provider<AGLogApi> agApiProvider) {
    this.agApiProvider = agApiProvider;
  }

  public static MembersInjector<CrashHandler> create(Provider<AGLogApi> agApiProvider) {
    return new CrashHandler_MembersInjector(agApiProvider);
  }

  @Override
  public void injectMembers(CrashHandler instance) {
    injectAgApi(instance, agApiProvider.get());
  }

  /**
   * Writes the field without a setter, so agApi must be reachable from this package; each call
   * overwrites it, and injecting twice replaces the earlier AGLogApi.
   */
  public static void injectAgApi(CrashHandler instance, AGLogApi agApi) {
    instance.agApi = agApi;
  }
}
