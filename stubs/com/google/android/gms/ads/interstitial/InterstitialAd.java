// Stand-in for Google Mobile Ads (not served by the registry): an interstitial ad that always loads and, when shown,
// reports shown, impression and dismissal.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Loads succeed (for a non-empty ad unit id); an ad can be shown once. Callbacks run on the main thread. */
public class InterstitialAd {

    private static final String DOMAIN = "com.google.android.gms.ads";

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        if (loadCallback == null) throw new NullPointerException("loadCallback must not be null");
        // No network request is made here: any non-empty ad unit id loads, while the real SDK
        // fetches an ad and can fail, for example with no fill.
        post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                            "Invalid request: missing ad unit id.", DOMAIN));
                } else {
                    loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
                }
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows the ad: shown, impression, then dismissed. */
    public void show(Activity activity) {
        post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback == null) {
                    shown = true;
                    return;
                }
                if (shown) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                    return;
                }
                shown = true;
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                // Dismissal follows at once in this stub; the real SDK opens the ad full screen
                // and reports dismissal only when the user closes it.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
