// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the manager only hands out an ad loader that never fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdSdk.NoFill(); }
}
