package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGContactApi); members join as callers need them. */
interface AGContactApi
