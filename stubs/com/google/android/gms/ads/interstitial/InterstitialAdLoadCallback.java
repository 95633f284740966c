// Stand-in for Google Mobile Ads (not served by the registry): load callback of an interstitial ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the loaded {@link InterstitialAd}. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
