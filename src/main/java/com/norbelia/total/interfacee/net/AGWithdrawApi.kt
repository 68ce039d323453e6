package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGWithdrawApi); members join as callers need them. */
interface AGWithdrawApi
