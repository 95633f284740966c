// Stand-in for Google Mobile Ads (not served by the registry): callbacks of a shown full-screen ad.
package com.google.android.gms.ads;

/** Override the events of interest; all are called on the main thread. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
