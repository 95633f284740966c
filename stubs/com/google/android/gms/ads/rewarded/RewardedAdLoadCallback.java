// Stand-in for Google Mobile Ads (not served by the registry): load callback of a rewarded ad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the loaded {@link RewardedAd}. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
