// Stand-in for the AdMob SDK, which isn't served here with this API:
// the status handed to the init listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
