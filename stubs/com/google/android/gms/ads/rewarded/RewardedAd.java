// Stand-in for Google Mobile Ads (not served by the registry): a rewarded ad that always loads and, when shown,
// reports shown, impression, the reward and dismissal.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Loads succeed (for a non-empty ad unit id); an ad can be shown once. Callbacks run on the main thread. */
public class RewardedAd {

    private static final String DOMAIN = "com.google.android.gms.ads";

    private final String adUnitId;
    private final RewardItem rewardItem;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // The reward is fixed at 1 of type "reward" in this stub; the real SDK takes amount and
        // type from the ad unit's reward settings.
        this.rewardItem = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public String toString() {
                return "RewardItem(1 reward)";
            }
        };
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        if (loadCallback == null) throw new NullPointerException("loadCallback must not be null");
        post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                            "Invalid request: missing ad unit id.", DOMAIN));
                } else {
                    loadCallback.onAdLoaded(new RewardedAd(adUnitId));
                }
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows the ad: shown, impression, reward to {@code listener}, then dismissed. */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (shown) {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                    }
                    return;
                }
                shown = true;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                // Reward and dismissal come at once here; the real SDK pays the reward only after
                // the user has watched the ad, and reports dismissal when the user closes it.
                if (listener != null) listener.onUserEarnedReward(rewardItem);
                if (callback != null) callback.onAdDismissedFullScreenContent();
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
