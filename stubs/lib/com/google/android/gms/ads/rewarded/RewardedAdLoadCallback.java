// Stand-in for the AdMob SDK, which isn't served here with this API:
// the load callback of RewardedAd.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {}
