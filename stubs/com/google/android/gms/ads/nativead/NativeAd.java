// Stand-in for Google Mobile Ads (not served by the registry): the type of a native ad's content.
package com.google.android.gms.ads.nativead;

/** The assets of a native ad; {@link NativeAdView#setNativeAd(NativeAd)} shows them in the registered views. */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Double getStarRating();

    public abstract void destroy();
}
