// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the dislike callback of a banner.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        void onShow();
    }
}
