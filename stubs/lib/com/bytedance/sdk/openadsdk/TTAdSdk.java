// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// init and start succeed, and every ad load answers "no fill" (20001) through the caller's error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    private static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {}

    public static void init(Context context, TTAdConfig config) {}

    /**
     * start flags the SDK ready and reports success at once with no check, though the real SDK can
     * fail; init ignores its arguments.
     */
    public static void start(Callback callback) {
        started = true;
        if (callback != null) callback.success();
    }

    public static boolean isInitSuccess() { return started; }

    public static void updateAdConfig(TTAdConfig config) {}

    public static TTAdManager getAdManager() { return MANAGER; }

    static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no fill";

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * Each load here posts a no-fill error to the main thread instead of requesting an ad.
     */
    static final class NoFill implements TTAdNative {
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
            post(() -> l.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG)));
        }
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
            post(() -> l.onError(NO_FILL, NO_FILL_MSG));
        }
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
            post(() -> l.onError(NO_FILL, NO_FILL_MSG));
        }
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
            post(() -> l.onError(NO_FILL, NO_FILL_MSG));
        }
    }
}
