package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGGoodsApi). */
interface AGGoodsApi
