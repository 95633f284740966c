// Stand-in for Google Mobile Ads (not served by the registry): the result callback of an ad load.
package com.google.android.gms.ads;

/** Called on the main thread with the loaded ad, or with the reason it failed. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
