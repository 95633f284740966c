/*
 * Handles a watch-ad click when hearts run out: adds a remotely configured number of hearts,
 * capped at the maximum, loads a rewarded ad and calls onWatchAd.
 */
package org.daldafen.ui.main

import org.daldafen.data.model.types.RewardedAdType
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.utils.HOW_MANY_EXTRA_HEARTS_FOR_WATCHING_AD

class NoMoreHeartsWatchAdClick(
    private val viewModel: MainActivityViewModel,
    private val onWatchAd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.preferences.currentNumberOfHearts += HOW_MANY_EXTRA_HEARTS_FOR_WATCHING_AD.getRemoteValue().toInt()
        // For example, 4 hearts plus 3 with a maximum of 5 is clamped to 5.
        if (viewModel.preferences.currentNumberOfHearts > viewModel.preferences.maxNumberOfHearts) viewModel.preferences.currentNumberOfHearts =
            viewModel.preferences.maxNumberOfHearts
        viewModel.adUtils.loadRewardedAd(RewardedAdType.NO_MORE_HEARTS)
        onWatchAd()
    }
}
