package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGIntegralApi). */
interface AGIntegralApi
