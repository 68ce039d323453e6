package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGWithdrawApi). */
interface AGWithdrawApi
