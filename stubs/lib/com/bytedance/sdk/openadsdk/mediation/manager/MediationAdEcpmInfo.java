// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the eCPM details of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();
    String getCustomSdkName();
    String getSlotId();
    String getEcpm();
    int getReqBiddingType();
    String getErrorMsg();
    String getRequestId();
    String getRitType();
    String getAbTestId();
    String getScenarioId();
    String getSegmentId();
    String getChannel();
    String getSubChannel();
    String getCustomData();
}
