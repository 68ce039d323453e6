// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the loader interface and the listener interfaces the app implements.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Declares four loaders only; the SDK's TTAdNative also has others, such as loadFeedAd, which code
 * built against this stub cannot call.
 */
public interface TTAdNative {
    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs);
    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);
    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);
    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
