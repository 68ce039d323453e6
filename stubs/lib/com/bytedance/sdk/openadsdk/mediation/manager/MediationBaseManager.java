// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the mediation info of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
