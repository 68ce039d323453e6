package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGVipApi); members join as callers need them. */
interface AGVipApi
