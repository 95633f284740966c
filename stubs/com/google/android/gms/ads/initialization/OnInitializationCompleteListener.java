// Stand-in for Google Mobile Ads (not served by the registry): callback of the plain MobileAds.initialize.
package com.google.android.gms.ads.initialization;

/** Called on the main thread once {@link com.google.android.gms.ads.MobileAds#initialize} is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
