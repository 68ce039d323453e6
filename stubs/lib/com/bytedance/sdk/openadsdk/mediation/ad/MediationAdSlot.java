// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the mediation part of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private MediationAdSlot() {}

    public static class Builder {
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
