// Stand-in for Google Mobile Ads (not served by the registry): the reward a rewarded ad pays.
package com.google.android.gms.ads.rewarded;

/** A reward: an amount of some type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
