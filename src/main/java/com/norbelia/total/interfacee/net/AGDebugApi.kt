package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGDebugApi); members join as callers need them. */
interface AGDebugApi
