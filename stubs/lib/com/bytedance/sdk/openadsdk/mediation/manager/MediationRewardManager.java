// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the mediation info of a reward video.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager extends MediationBaseManager {}
