// Stand-in for the AdMob SDK, which isn't served here with this API:
// initialization completes at once; every ad load answers "No fill" (code 3).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static VersionInfo getVersion() { return new VersionInfo(0, 0, 0); }
}
