package org.daldafen.utils.ad

/**
 * Carries a request to load the full-screen ad with the given ad unit id from a view model to its
 * activity.
 */
class LoadAdHelper(
    val adUtils: AdUtils,
    val fullScreenAdId: String?
)
