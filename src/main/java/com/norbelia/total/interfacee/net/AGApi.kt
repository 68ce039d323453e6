package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGApi); members join as callers need them. */
interface AGApi
