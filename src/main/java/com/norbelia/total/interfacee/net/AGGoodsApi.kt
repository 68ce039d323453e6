package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGGoodsApi); members join as callers need them. */
interface AGGoodsApi
