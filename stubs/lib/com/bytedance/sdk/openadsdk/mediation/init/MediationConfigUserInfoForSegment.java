// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// user info for mediation segments (a return type only).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {}
