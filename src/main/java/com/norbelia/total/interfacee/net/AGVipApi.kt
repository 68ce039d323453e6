package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGVipApi). */
interface AGVipApi
