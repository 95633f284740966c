package org.daldafen.utils.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import com.draritro.english_words.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.RewardedAdType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.ShowAds
import org.daldafen.utils.ad.adFragment.DaldafenAdFragment
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Loads and shows the ads of one screen: the full-screen (interstitial) ad shown when a lesson or
 * game ends, the app's own ad shown instead when no full-screen ad is ready, and the rewarded ads
 * the user may watch for extra hearts. Pro users see no ads.
 *
 * init must be called with the screen's listener before showAd; the action passed to showAd runs
 * through that listener once the ad is over.
 */
class AdUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: MainPreferences,
    private val analyticUtils: AnalyticUtils
) {

    private var adListener: AdListener? = null
    private var interstitialAd: InterstitialAd? = null
    private val rewardedAds = mutableMapOf<RewardedAdType, RewardedAd>()
    private var actionAfterAd: ActionAfterAd? = null

    /** A new instance of the app's own ad, which the screen shows when showDaldafenAd is called. */
    val daldafenAdFragment: DaldafenAdFragment
        get() = DaldafenAdFragment.newInstance()

    /**
     * Ads are shown to free users only: always in the ALWAYS_SHOW_ADS mode, never in NEVER_SHOW_ADS,
     * and otherwise once the app has turned them on for this user (preferences showAds).
     */
    private val isShowAds: Boolean
        get() = !IS_DALDAFEN_PRO && when (preferences.getShowAdsMode()) {
            ShowAds.ALWAYS_SHOW_ADS -> true
            ShowAds.NEVER_SHOW_ADS -> false
            ShowAds.DEFAULT -> preferences.getShowAds()
        }

    fun init(adListener: AdListener) {
        this.adListener = adListener
    }

    /** Loads the full-screen ad with this ad unit id, unless one is already loaded or none will be shown. */
    fun loadAds(adUnitId: String?) {
        if (adUnitId == null || !isShowAds || interstitialAd != null) return
        analyticUtils.loadAd(AdType.FULL_SCREEN_AD)
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG, "loadAds: ${loadAdError.message}")
                interstitialAd = null
            }
        })
    }

    /**
     * Shows an ad, then runs actionAfterAd through the listener. A loaded full-screen ad is shown
     * first. Without one, a null adType (the ad is left to AdUtils) shows the app's own ad, while
     * FULL_SCREEN_AD goes straight on. Without ads the action runs at once.
     */
    fun showAd(activity: Activity, adType: AdType?, actionAfterAd: ActionAfterAd) {
        this.actionAfterAd = actionAfterAd
        val ad = interstitialAd
        val listener = adListener
        when {
            !isShowAds -> runActionAfterAd()
            ad != null -> showFullScreenAd(activity, ad)
            adType == null && listener != null -> listener.showDaldafenAd()
            else -> runActionAfterAd()
        }
    }

    /** Runs the action waiting for the ad to end, once. */
    fun runActionAfterAd() {
        val action = actionAfterAd ?: return
        actionAfterAd = null
        adListener?.runAfterAd(action)
    }

    fun loadRewardedAd(rewardedAdType: RewardedAdType) {
        if (IS_DALDAFEN_PRO || rewardedAds.containsKey(rewardedAdType)) return
        analyticUtils.loadAd(AdType.REWARDED_AD)
        RewardedAd.load(
            context,
            context.getString(R.string.ad_rewarded),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAds[rewardedAdType] = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, "loadRewardedAd: $rewardedAdType - ${loadAdError.message}")
                    rewardedAds.remove(rewardedAdType)
                }
            })
    }

    fun canShowRewardedAd(rewardedAdType: RewardedAdType): Boolean = rewardedAds.containsKey(rewardedAdType)

    /**
     * Shows the loaded rewarded ad; action runs when the user has earned the reward. Each ad is
     * shown once, so the caller loads the next one.
     */
    fun showRewardedAd(rewardedAdType: RewardedAdType, activity: Activity, action: () -> Unit) {
        val ad = rewardedAds.remove(rewardedAdType) ?: return
        rememberAdShown(AdType.REWARDED_AD)
        ad.show(activity) { action() }
    }

    private fun showFullScreenAd(activity: Activity, ad: InterstitialAd) {
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                IS_JUST_SHOWED_FULL_SCREEN_AD = true
                runActionAfterAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(TAG, "showFullScreenAd: ${adError.message}")
                runActionAfterAd()
            }
        }
        analyticUtils.showAd(AdType.FULL_SCREEN_AD)
        rememberAdShown(AdType.FULL_SCREEN_AD)
        ad.show(activity)
    }

    private fun rememberAdShown(adType: AdType) {
        preferences.setPenultimateAdTypeShown(preferences.getLastAdTypeShown())
        preferences.setLastAdTypeShown(adType)
    }

    companion object {
        private const val TAG = "AdUtils"

        /**
         * Set when a full-screen ad has just been closed; the main screen then offers to remove
         * ads and clears it.
         */
        var IS_JUST_SHOWED_FULL_SCREEN_AD = false
    }
}
