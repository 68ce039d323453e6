package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGReceiptApi); members join as callers need them. */
interface AGReceiptApi
