package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGExpressApi); members join as callers need them. */
interface AGExpressApi
