// Stand-in for the Pangle/CSJ SDK, which isn't served here:
// the mediation configuration the app implements.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;
import org.json.JSONObject;

public interface IMediationConfig {
    String getOpensdkVer();
    boolean isWxInstalled();
    boolean isSupportH265();
    JSONObject getCustomLocalConfig();
    boolean getHttps();
    boolean isOpenAdnTest();
    boolean isSupportSplashZoomout();
    String wxAppId();
    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
    Map<String, Object> getLocalExtra();
    String getPublisherDid();
}
