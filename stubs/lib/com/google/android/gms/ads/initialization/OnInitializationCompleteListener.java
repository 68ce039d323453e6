// Stand-in for the AdMob SDK, which isn't served here with this API:
// the init listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
