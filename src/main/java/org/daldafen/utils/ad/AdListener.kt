package org.daldafen.utils.ad

/**
 * Implemented by the screen that asked AdUtils for an ad.
 */
interface AdListener {

    /** The ad is over (or none was shown): do what was asked for. */
    fun runAfterAd(actionAfterAd: ActionAfterAd)

    /** No full-screen ad is ready: show the app's own ad, AdUtils.daldafenAdFragment. */
    fun showDaldafenAd()
}
