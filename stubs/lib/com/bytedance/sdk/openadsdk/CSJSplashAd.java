// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// a loaded splash ad (never produced here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);
    View getSplashView();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
