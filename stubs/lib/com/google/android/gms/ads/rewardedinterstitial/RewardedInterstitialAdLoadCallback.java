// Stand-in for the AdMob SDK, which isn't served here with this API:
// the load callback of RewardedInterstitialAd.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {}
