package org.daldafen.utils.ad

/**
 * Implemented by the screens that AdUtils serves: it runs the chosen action after a full-screen ad
 * and asks for the house ad screen when no network ad is shown.
 */
interface AdListener {

    fun runAfterAd(actionAfterAd: ActionAfterAd)

    fun showDaldafenAd()
}
