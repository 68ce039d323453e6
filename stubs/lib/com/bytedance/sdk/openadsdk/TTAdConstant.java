// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the constants the app reads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_LIGHT = 0;
    int TITLE_BAR_THEME_DARK = 1;
    int VERTICAL = 1;
}
