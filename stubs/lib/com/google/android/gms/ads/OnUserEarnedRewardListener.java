// Stand-in for the AdMob SDK, which isn't served here with this API:
// the reward listener (never called here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
