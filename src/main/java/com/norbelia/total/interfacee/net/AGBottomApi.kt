package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGBottomApi); members join as callers need them. */
interface AGBottomApi
