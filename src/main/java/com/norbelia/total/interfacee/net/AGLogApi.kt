package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGLogApi); members join as callers need them. */
interface AGLogApi
