package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGIntegralApi); members join as callers need them. */
interface AGIntegralApi
