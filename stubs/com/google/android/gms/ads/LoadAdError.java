// Stand-in for Google Mobile Ads (not served by the registry): a load error of the plain ads stand-in.
package com.google.android.gms.ads;

/** Why an ad could not be loaded. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
