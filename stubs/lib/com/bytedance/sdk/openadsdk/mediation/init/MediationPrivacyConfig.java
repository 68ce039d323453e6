// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the mediation privacy settings the app subclasses.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {}
