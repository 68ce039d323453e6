// Stand-in for the AdMob SDK, which isn't served here with this API:
// a reward (never granted here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}
