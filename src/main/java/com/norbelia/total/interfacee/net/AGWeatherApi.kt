package com.norbelia.total.interfacee.net

/** Retrofit interface of the backend (NetModule.provideAGWeatherApi); members join as callers need them. */
interface AGWeatherApi
