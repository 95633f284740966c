package org.daldafen.utils.ad

import org.daldafen.data.model.types.AdType

/**
 * Carries a request to show an ad from a view model to its activity, which shows it with
 * adUtils.showAd(activity, adType, actionAfterAd). A null adType lets AdUtils choose the ad.
 */
class ShowAdHelper(
    val adUtils: AdUtils,
    val adType: AdType?,
    val actionAfterAd: ActionAfterAd
)
